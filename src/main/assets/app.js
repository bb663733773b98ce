// The page's app object: window.$app (the user, the device, the page's on.pageAppear and
// on.pageDisappear hooks) gets one method per name the app answers. Each takes the call's
// parameters and a callback, which gets the app's answer as an object.
(function (app) {
    app.on = app.on || {};
    app.call = function (name, params, callback) {
        WebViewJavascriptBridge.callHandler(name, JSON.stringify(params || {}), function (data) {
            if (callback) {
                callback(data ? JSON.parse(data) : null);
            }
        });
    };
    var names = ['route', 'comment', 'laudComment', 'startRequest', 'openShareToolbar', 'share',
        'bindAuthInfo', 'registerNotification', 'callNotification', 'refreshUser', 'action',
        'saveImageToAlbum', 'openRoute', 'back', 'close', 'closeActivities', 'setLoading',
        'chooseImage', 'preview', 'getConfig', 'playVideo'];
    names.forEach(function (name) {
        app[name] = function (params, callback) {
            app.call(name, params, callback);
        };
    });
})(window.$app = window.$app || {});
