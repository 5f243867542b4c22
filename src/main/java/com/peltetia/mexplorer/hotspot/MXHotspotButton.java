/*
 * Pairs a hotspot control type with a display state and with the theme attribute that supplies its
 * look. The constructor fixes the attribute from the type and starts every button in the normal
 * state. All three fields are public and can be changed after construction.
 */
package com.peltetia.mexplorer.hotspot;

import com.peltetia.mexplorer.R;

public class MXHotspotButton {
    public enum MXHotspotButtonType {
        MXHotspotButtonTypeNew,
        MXHotspotButtonTypeStop,
        MXHotspotButtonTypeCapture,
        MXHotspotButtonTypeEdit,
        MXHotspotButtonTypeComplete,
        MXHotspotButtonTypeInfo,
        MXHotspotButtonTypeMore,
        MXHotspotButtonTypeNotLogin,
        MXHotspotButtonTypeContinue,
        MXHotspotButtonTypeDisable,
        MXHotspotButtonTypeCompleteAudio,
        MXHotspotButtonTypeClose
    }

    public enum  MXHotspotButtonState{
        MXHotspotButtonStateNormal,
        MXHotspotButtonStateDisable,
        MXHotspotButtonStateHighlight
    }

    public MXHotspotButtonType type;
    public MXHotspotButtonState state;
    /**
     * Holds an R.attr id rather than a drawable id, so it has to be resolved against the current
     * theme to reach the actual resource.
     */
    public int attributeId;

    public MXHotspotButton(final MXHotspotButtonType type){
        this.type=type;
        state=MXHotspotButtonState.MXHotspotButtonStateNormal;
        // Complete and CompleteAudio both map to mx_btn_hotspot_complete, so those two buttons
        // look alike. A new enum value needs its own case here to get an attribute.
        switch (type){
            case MXHotspotButtonTypeNew:
                attributeId = R.attr.mx_btn_record;
                break;
            case MXHotspotButtonTypeStop:
                attributeId = R.attr.mx_btn_stop;
                break;
            case MXHotspotButtonTypeCapture:
                attributeId = R.attr.mx_btn_capture;
                break;
            case MXHotspotButtonTypeEdit:
                attributeId = R.attr.mx_btn_edit;
                break;
            case MXHotspotButtonTypeComplete:
                attributeId = R.attr.mx_btn_hotspot_complete;
                break;
            case MXHotspotButtonTypeInfo:
                attributeId = R.attr.mx_btn_info;
                break;
            case MXHotspotButtonTypeMore:
                attributeId = R.attr.mx_btn_more;
                break;
            case MXHotspotButtonTypeNotLogin:
                attributeId = R.attr.mx_btn_login;
                break;
            case MXHotspotButtonTypeContinue:
                attributeId = R.attr.mx_btn_continue;
                break;
            case MXHotspotButtonTypeCompleteAudio:
                attributeId = R.attr.mx_btn_hotspot_complete;
                break;
            case MXHotspotButtonTypeClose:
                attributeId= R.attr.mx_btn_close;
                break;
        }
    }

}
