// The page's side of the recorder's bridge ("qNative"): sends what the user does as JSON.
(function () {
    if (document.mxPlugin) {
        return;
    }
    document.mxPlugin = {
        send: function (action, extra, metaData) {
            var data = { action: action, extra: extra };
            if (metaData) {
                data.meta_data = metaData;
            }
            window.qNative.sendData(JSON.stringify(data));
        },
        touchStarted: function (ctrlType) {
            window.qNative.startTouchAction(ctrlType);
        },
        log: function (text) {
            window.qNative.log(String(text));
        }
    };
})();
