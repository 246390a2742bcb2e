// Stand-in for Easemob chat SDK (EMMessage): a text message from one user to another.
package com.easemob.chat;

public class EMMessage {

    private String from;
    private final String to;
    private final String text;
    private final long msgTime = System.currentTimeMillis();
    private boolean unread = true;

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    /**
     * The sender stays null here; the SDK sets it to the logged-in user on creation.
     */
    public static EMMessage createTxtSendMessage(String content, String toUserName) {
        return new EMMessage(content, toUserName);
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }
}
