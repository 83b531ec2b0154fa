package com.obleza.comm.helper.User;

import java.io.Serializable;

import lombok.Data;

/**
 * The logged-in user as the login reply gives it.
 */
@Data
public class UserBean implements Serializable {

    private String token;
    private String member_id;
    private String member_name;
    private String member_avatar;
    private String member_mobile;
    /** "0" not verified, "1" in review, "2" verified */
    private String approve_data;
}
