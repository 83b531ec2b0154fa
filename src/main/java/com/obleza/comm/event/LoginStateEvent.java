package com.obleza.comm.event;

/**
 * Posted on EventBus when the login state changes; 0 = the login is no longer valid.
 */
public class LoginStateEvent {

    public int state;

    public LoginStateEvent(int state) {
        this.state = state;
    }
}
