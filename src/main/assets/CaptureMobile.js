// Follows the user on the page (touches, pans, changed fields, alert/confirm/prompt) and reports
// each action to the recorder.
(function () {
    if (document.mxCapture) {
        return;
    }
    var P = document.mxPlugin;
    var U = document.mxUtility;
    var target = null;
    var points = [];

    function distance(a, b) {
        return Math.sqrt(Math.pow(a.clientX - b.clientX, 2) + Math.pow(a.clientY - b.clientY, 2));
    }

    function onTouchStart(e) {
        target = e.target;
        points = [U.point(e.touches[0])];
        P.touchStarted(U.controlType(target));
    }

    function onTouchMove(e) {
        points.push(U.point(e.touches[0]));
    }

    function onTouchEnd(e) {
        if (!target) {
            return;
        }
        if (e.changedTouches.length > 0) {
            points.push(U.point(e.changedTouches[0]));
        }
        if (distance(points[0], points[points.length - 1]) > 10) {
            P.send('onMoved', { points: points });
        } else {
            P.send('onTouched', U.extra(target, U.controlType(target), [points[0]]), U.meta(target, 'tap'));
        }
        target = null;
    }

    // Typed text and picked options; taps on the other controls are recorded as touches.
    function onChange(e) {
        var el = e.target;
        var type = U.controlType(el);
        if (type === 4) {
            type = 10;
        } else if (type !== 1) {
            return;
        }
        P.send('onChanged', U.extra(el, type, [U.center(el)]), U.meta(el, 'change'));
    }

    function wrapDialog(name) {
        var original = window[name];
        window[name] = function (message, defaultValue) {
            var response = original.apply(window, arguments);
            var extra = { name: name, value: String(message) };
            if (name !== 'alert') {
                extra.response = String(response);
            }
            if (defaultValue !== undefined) {
                extra.defaultValue = String(defaultValue);
            }
            P.send('modalDialog', extra);
            return response;
        };
    }

    document.mxCapture = {
        registered: false,
        registerEvents: function () {
            if (this.registered) {
                return;
            }
            this.registered = true;
            document.addEventListener('touchstart', onTouchStart, true);
            document.addEventListener('touchmove', onTouchMove, true);
            document.addEventListener('touchend', onTouchEnd, true);
            document.addEventListener('change', onChange, true);
            wrapDialog('alert');
            wrapDialog('confirm');
            wrapDialog('prompt');
        }
    };
})();
