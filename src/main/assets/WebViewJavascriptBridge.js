// The page's side of the app's bridge (com.ralreza.jsbridge.HLBridgeWebView): a call goes to the
// app as one JSON message {handlerName, data, callbackId} through HLJsBridge.send; the app's
// answer comes back through _handleMessageFromNative and reaches the call's callback.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var callbacks = {};
    var uniqueId = 0;

    window.WebViewJavascriptBridge = {
        callHandler: function (handlerName, data, callback) {
            var message = {handlerName: handlerName, data: data};
            if (callback) {
                var callbackId = 'cb_' + (++uniqueId) + '_' + new Date().getTime();
                callbacks[callbackId] = callback;
                message.callbackId = callbackId;
            }
            HLJsBridge.send(JSON.stringify(message));
        },
        // Callbacks are kept: a notification's callback is answered each time it is sent.
        _handleMessageFromNative: function (json) {
            var message = JSON.parse(json);
            var callback = callbacks[message.responseId];
            if (callback) {
                callback(message.responseData);
            }
        }
    };

    var event = document.createEvent('Events');
    event.initEvent('WebViewJavascriptBridgeReady');
    document.dispatchEvent(event);
})();
