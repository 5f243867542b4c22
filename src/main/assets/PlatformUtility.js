// What the recorder tells about a page element: its control type (the codes the app reads), name,
// value, place and path.
(function () {
    if (document.mxUtility) {
        return;
    }
    function attr(el, name) {
        return (el.getAttribute && el.getAttribute(name)) || '';
    }
    function text(el) {
        return ((el.innerText || el.textContent || '') + '').replace(/\s+/g, ' ').trim().substring(0, 80);
    }
    var U = {
        // 0 button, 1 edit box, 2 radio button, 3 check box, 4 combo box, 6 list, 7 list item,
        // 10 combobox item, 11 tab, 12 text, 13 link, 14 image, 16 title bar, 17 anything else.
        controlType: function (el) {
            var tag = (el.tagName || '').toLowerCase();
            var type = (el.type || '').toLowerCase();
            var role = attr(el, 'role');
            if (tag === 'button' || role === 'button'
                    || (tag === 'input' && (type === 'button' || type === 'submit' || type === 'reset'))) {
                return 0;
            }
            if (tag === 'input' && type === 'radio') { return 2; }
            if (tag === 'input' && type === 'checkbox') { return 3; }
            if (tag === 'select') { return 4; }
            if (tag === 'option') { return 10; }
            if (tag === 'input' || tag === 'textarea') { return 1; }
            if (role === 'tab') { return 11; }
            if (tag === 'ul' || tag === 'ol') { return 6; }
            if (tag === 'li') { return 7; }
            if (tag === 'a') { return 13; }
            if (tag === 'img') { return 14; }
            if (/^h[1-6]$/.test(tag)) { return 16; }
            if (tag === 'p' || tag === 'span' || tag === 'label') { return 12; }
            return 17;
        },
        name: function (el) {
            var label = el.id && document.querySelector('label[for="' + el.id + '"]');
            var field = /^(input|select|textarea)$/i.test(el.tagName || '');
            return attr(el, 'aria-label') || (label && text(label)) || el.name || attr(el, 'placeholder')
                || attr(el, 'alt') || (field ? '' : text(el)) || el.id || '';
        },
        value: function (el) {
            var tag = (el.tagName || '').toLowerCase();
            if (tag === 'select') {
                return el.selectedIndex >= 0 ? text(el.options[el.selectedIndex]) : '';
            }
            if (tag === 'input' && (el.type || '').toLowerCase() === 'password') {
                return '********';
            }
            if (tag === 'input' || tag === 'textarea') {
                return el.value;
            }
            return text(el);
        },
        point: function (touch) {
            return { clientX: Math.round(touch.clientX), clientY: Math.round(touch.clientY) };
        },
        center: function (el) {
            var r = el.getBoundingClientRect();
            return { clientX: Math.round(r.left + r.width / 2), clientY: Math.round(r.top + r.height / 2) };
        },
        xpath: function (el) {
            var path = '';
            for (; el && el.nodeType === 1; el = el.parentNode) {
                var index = 1;
                for (var s = el.previousElementSibling; s; s = s.previousElementSibling) {
                    if (s.tagName === el.tagName) { index++; }
                }
                path = '/' + el.tagName.toLowerCase() + '[' + index + ']' + path;
            }
            return path;
        },
        meta: function (el, action) {
            return {
                element_type: 'web',
                action: action,
                class_name: { value: (el.tagName || '').toLowerCase() },
                id: { value: el.id || '' },
                xpath: { value: U.xpath(el) },
                value: U.value(el)
            };
        },
        extra: function (el, ctrlType, points) {
            return { ctrlType: ctrlType, points: points, name: U.name(el), value: U.value(el) };
        }
    };
    document.mxUtility = U;
})();
