/*
 * Contract for three message-detail requests: fetching a detail, submitting reply content and
 * listing replies, each with a map and a tag.
 */
package com.mt.campusstation.mvp.presenter.msg;

import java.util.HashMap;

public interface IMsgDetailPresenter {
  void getMsgDetail(HashMap<String, String> map, int requstTag);
  void subReplyContent(HashMap<String, String> map, int requstTag);
  void getReplyList(HashMap<String, String> map, int requstTag);
}
