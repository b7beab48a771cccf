/*
 * Actions the feed-circle screen asks of its presenter: refresh, load more, open posting.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import com.aldanor.baby.ui.base.BasePresenter;

public interface RFCirclePresenter extends BasePresenter {

    void refresh();

    void loadMore();

    void navigateToPostPage();
}
