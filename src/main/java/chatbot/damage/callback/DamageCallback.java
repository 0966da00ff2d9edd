/*
 * Abstract callback with four hooks for subclasses to implement: being shown, receiving a
 * PopupContent, being dismissed, and receiving a text message.
 */
package chatbot.damage.callback;

import com.torrovio.segurado.ui.chatbot.utils.PopupContent;

public abstract class DamageCallback<E> {

    public abstract void onShow();

    public abstract void onContent(PopupContent content);

    public abstract void onDismiss();

    public abstract void onMessage(String message);
}
