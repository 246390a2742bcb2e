// Stand-in for Easemob chat SDK (EMConversation): the messages between the user and one other user;
// those from the other user count as unread until marked read.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, ChatRoom
    }

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public EMConversationType getType() {
        return EMConversationType.Chat;
    }

    public String getUserName() {
        return userName;
    }

    void addMessage(EMMessage message) {
        messages.add(message);
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) {
            count += userName.equals(m.getFrom()) && m.isUnread() ? 1 : 0;
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            if (userName.equals(m.getFrom())) {
                m.setUnread(false);
            }
        }
    }
}
