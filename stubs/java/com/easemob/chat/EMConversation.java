// Stand-in for Easemob chat SDK (EMConversation): one in-memory conversation with its type and unread count.
package com.easemob.chat;

public class EMConversation {

    public enum EMConversationType {
        ChatRoom
    }

    private EMConversationType type;
    private int unreadMsgCount;

    public EMConversationType getType() {
        return type;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }
}
