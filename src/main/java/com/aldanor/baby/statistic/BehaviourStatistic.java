/*
 * Records user actions as Umeng analytics events. Every static method takes a non-null Context and
 * makes a single MobclickAgent.onEvent call with a fixed event ID string literal. The class keeps
 * no state, and its methods need no set order between them. Callers invoke the matching method
 * where the action happens. Comment markers split the methods by screen area: home, gallery,
 * circle, mine and import.
 */
package com.aldanor.baby.statistic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;

public class BehaviourStatistic {
    // home
    public static void statisticHomeAppLaunch(@NonNull Context context) {
        // Each call adds one occurrence of this event, and nothing here filters repeats, so two
        // calls for one launch are counted twice.
        MobclickAgent.onEvent(context, "home_app_launch");
    }

    public static void statisticImportUploadBtn(@NonNull Context context) {
        // Although it sits under the home marker, it reports with an import-prefixed ID; the
        // string passed to onEvent, not the method's place in the class, decides which event is
        // counted.
        MobclickAgent.onEvent(context, "import_upload_btn");
    }

    public static void statisticHomeGalleryBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "home_gallery_btn");
    }

    public static void statisticHomeCircleBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "home_circle_btn");
    }

    public static void statisticHomeImportBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "home_import_btn");
    }

    public static void statisticHomeMessageBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "home_message_btn");
    }

    public static void statisticHomeMineBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "home_mine_btn");
    }

    public static void statisticHomeSwitchBBBtn(@NonNull Context context) {
        // The literal is the key the event is stored under, so editing it starts a separate count
        // instead of continuing this one.
        MobclickAgent.onEvent(context, "home_switch_bb_btn");
    }
    
    // gallery
    
    public static void statisticGalleryEnterSearchSlide(@NonNull Context context) {
        // Opening search by slide and by button use separate IDs, so the two ways of entering
        // search can be counted apart.
        MobclickAgent.onEvent(context, "gallery_enter_search_slide");
    }
    
    public static void statisticGalleryEnterSearchBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "gallery_enter_search_btn");
    }

    public static void statisticGalleryTagManagerBtn(@NonNull Context context) {
        // The ID recorded is exactly this literal, whatever the method name says; callers should
        // check the string when matching reports to code.
        MobclickAgent.onEvent(context, "gallery_tag_manage_btn");
    }

    public static void statisticGalleryTagSearchBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "gallery_tag_search_btn");
    }

    public static void statisticGalleryRelativeListBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "gaillery_relative_list_btn");
    }

    // circle
    public static void statisticCircleRelativeInvite(@NonNull Context context) {
        // The context is passed straight to the analytics call; this class neither checks it nor
        // keeps it.
        MobclickAgent.onEvent(context, "circle_ralative_invite");
    }

    public static void statisticCircleOptMenuBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "circle_opt_menu_btn");
    }

    public static void statisticCircleOptLikeBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "circle_opt_like_btn");
    }

    public static void statisticCircleOptCommentBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "circle_opt_comment_btn");
    }

    public static void statisticCircleOptShareBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "circle_opt_share_btn");
    }

    public static void statisticCircleTopicCameraBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "circle_topic_camera_btn");
    }

    public static void statisticCircleTopicSelectBBBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "circle_topic_select_bb_btn");
    }

    public static void statisticCircleTOpicAtBtn(@NonNull Context context) {
        // Callers must use this method name exactly as declared, since Java method names are
        // case-sensitive.
        MobclickAgent.onEvent(context, "circle_topic_at_btn");
    }

    public static void statisticCircleTopicCancelBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "circle_topic_cancel_btn");
    }

    public static void statisticCircleTopicPostBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "circle_topic_post_btn");
    }

    public static void statisticCircleRightDialogShow(@NonNull Context context) {
        // Named as a dialog display rather than a button press, so it is meant to be called when
        // the dialog is shown.
        MobclickAgent.onEvent(context, "circle_right_dialog_show");
    }

    // mine
    public static void statisticMinePorfileExitBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "mine_porfile_exit_btn");
    }

    public static void statisticMineClearBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "mine_clear_btn");
    }

    // import
    public static void statisticImportRightDialogShow(@NonNull Context context) {
        // Uses the same show-style naming as the circle dialog event but a separate ID, so the two
        // screens are counted apart.
        MobclickAgent.onEvent(context, "import_right_dialog_show");
    }

    public static void statisticImportPreviewBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "import_preview_btn");
    }

    public static void statisticImportSwitchBBTextBtn(@NonNull Context context) {
        // Text and image switches are logged under different IDs, so reports can compare which
        // control is used.
        MobclickAgent.onEvent(context, "import_switch_bb_text_btn");
    }

    public static void statisticImportSwitchBBImgBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "import_switch_bb_img_btn");
    }

    public static void statisticImportSelectPreviewBtn(@NonNull Context context) {
        // Separate from import_preview_btn above; the two preview actions are never merged into
        // one count.
        MobclickAgent.onEvent(context, "import_select_prview_btn");
    }

    public static void statisticImportAddTagBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "import_add_tag_btn");
    }

    public static void statisticImportCopyTagBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "import_copy_tag_btn");
    }

    public static void statisticImportImgRawBtn(@NonNull Context context) {
        // Raw and selected image choices each get their own ID, so their counts stay apart.
        MobclickAgent.onEvent(context, "import_img_raw_btn");
    }

    public static void statisticImportImgSelectedBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "import_img_selected_btn");
    }

    public static void statisticimportNoticeDialogCancelBtn(@NonNull Context context) {
        MobclickAgent.onEvent(context, "import_notice_dialog_cancel_btn");
    }

    public static void statisticImportNoticeDialogCOnfirmBtn(@NonNull Context context) {
        // Cancel and confirm on the notice dialog are separate events; comparing the two counts
        // shows how often each choice is made.
        MobclickAgent.onEvent(context, "import_notice_dialog_confirm_btn");
    }
}
