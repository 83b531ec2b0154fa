// Stands in for the Hyphenate IM SDK's EMMessageBody (base of the message bodies).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
