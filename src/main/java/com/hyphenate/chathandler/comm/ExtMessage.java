package com.hyphenate.chathandler.comm;

import java.util.Map;

/**
 * The names and avatars every chat message carries in its ext: the sender's (nickName, avatar)
 * and the receiver's (toNickName, toAvatar).
 */
public class ExtMessage {
    public String nickName;
    public String avatar;
    public String toNickName;
    public String toAvatar;

    public static ExtMessage mapToBean(Map<String, Object> ext) {
        ExtMessage extMessage = new ExtMessage();
        extMessage.nickName = get(ext, "nickName");
        extMessage.avatar = get(ext, "avatar");
        extMessage.toNickName = get(ext, "toNickName");
        extMessage.toAvatar = get(ext, "toAvatar");
        return extMessage;
    }

    private static String get(Map<String, Object> ext, String key) {
        Object value = ext == null ? null : ext.get(key);
        return value == null ? "" : value.toString();
    }
}
