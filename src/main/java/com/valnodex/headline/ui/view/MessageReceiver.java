package com.valnodex.headline.ui.view;

import com.valnodex.headline.event.BindingListener;

/**
 * A listener that a page attaches to the app's event bus (ApiService.attachListener).
 */
public interface MessageReceiver extends BindingListener {
}
