/*
 * Gives screens access to the app-wide LiveDataBus singleton so they can observe its event keys.
 */
package com.hyphenate.chathandler.comm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.hyphenate.chathandler.comm.livedatas.LiveDataBus;

public class MessageViewModel extends ViewModel {

    public LiveDataBus getMessageChange() {
        return LiveDataBus.get();
    }
}
