// Stands in for the Hyphenate IM SDK's EMOptions (the settings EMClient.init takes; the defaults are used).
package com.hyphenate.chat;

public class EMOptions {
}
