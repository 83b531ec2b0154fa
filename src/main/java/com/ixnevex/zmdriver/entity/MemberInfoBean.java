/*
 * Lombok @Data generates accessors for every field. All are Strings, including money amounts,
 * counts and has_paypwd.
 */
package com.ixnevex.zmdriver.entity;

@lombok.Data
public class MemberInfoBean {

    private String member_id, member_name, member_avatar, member_mobile, member_email, approve_data;
    private String money, available_money, frozen_money, returned_money;
    private String sending_count, unacceptance_count, unappraise_count;
    private String has_paypwd;

}
