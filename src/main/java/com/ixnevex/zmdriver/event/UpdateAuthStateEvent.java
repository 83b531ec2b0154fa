/*
 * Plain holder for one member name, set by its constructor.
 */
package com.ixnevex.zmdriver.event;

public class UpdateAuthStateEvent {
    public String memberName;

    public UpdateAuthStateEvent(String memberName) {
        this.memberName = memberName;
    }
}
