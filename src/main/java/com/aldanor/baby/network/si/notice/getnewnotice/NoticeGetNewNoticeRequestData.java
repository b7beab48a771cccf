/*
 * Carries the single notice_id parameter of the notice/getNewNotice request through a plain getter
 * and setter.
 */
package com.aldanor.baby.network.si.notice.getnewnotice;

import com.aldanor.baby.network.BaseRequestData;

public class NoticeGetNewNoticeRequestData extends BaseRequestData {

    private String notice_id;

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }
}
