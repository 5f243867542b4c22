package com.peltetia.mexplorer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class R {

    public static transient volatile IncrementalChange $change;

    public R() {
        initialize();
    }

    R(Object[] instant$args, InstantReloadException instantReloadException) {
        initialize(instant$args, instantReloadException);
    }

    // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
    public static Object access$super(R instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Lets an Instant Run patch take over construction.
    private void initialize() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] initargs = new Object[1];
            initargs[0] = initargs;
            initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R;)V", new Object[]{this});
        }
    }

    private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
        String string = (String) instant$args[0];
        switch (string.hashCode()) {
            case -1968665286:
                break;
            case -23439236:
                initialize();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R"));
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class styleable {

        public static final int MXDragSortListView_mx_click_remove_id = 16;
        public static final int MXDragSortListView_mx_collapsed_height = 0;
        public static final int MXDragSortListView_mx_drag_enabled = 10;
        public static final int MXDragSortListView_mx_drag_handle_id = 14;
        public static final int MXDragSortListView_mx_drag_scroll_start = 1;
        public static final int MXDragSortListView_mx_drag_start_mode = 13;
        public static final int MXDragSortListView_mx_drop_animation_duration = 9;
        public static final int MXDragSortListView_mx_fling_handle_id = 15;
        public static final int MXDragSortListView_mx_float_alpha = 6;
        public static final int MXDragSortListView_mx_float_background_color = 3;
        public static final int MXDragSortListView_mx_max_drag_scroll_speed = 2;
        public static final int MXDragSortListView_mx_remove_animation_duration = 8;
        public static final int MXDragSortListView_mx_remove_enabled = 12;
        public static final int MXDragSortListView_mx_remove_mode = 4;
        public static final int MXDragSortListView_mx_slide_shuffle_speed = 7;
        public static final int MXDragSortListView_mx_sort_enabled = 11;
        public static final int MXDragSortListView_mx_track_drag_sort = 5;
        public static final int MXDragSortListView_mx_use_default_controller = 17;
        public static final int MXTheme_mx_background_color = 5;
        public static final int MXTheme_mx_btn_add_new = 18;
        public static final int MXTheme_mx_btn_arrow_toggle = 19;
        public static final int MXTheme_mx_btn_auto = 20;
        public static final int MXTheme_mx_btn_back = 21;
        public static final int MXTheme_mx_btn_camera = 22;
        public static final int MXTheme_mx_btn_cancel = 23;
        public static final int MXTheme_mx_btn_capture = 24;
        public static final int MXTheme_mx_btn_circle = 25;
        public static final int MXTheme_mx_btn_circle_clean = 26;
        public static final int MXTheme_mx_btn_close = 27;
        public static final int MXTheme_mx_btn_complete = 28;
        public static final int MXTheme_mx_btn_continue = 17;
        public static final int MXTheme_mx_btn_create = 29;
        public static final int MXTheme_mx_btn_create_new = 30;
        public static final int MXTheme_mx_btn_delete = 59;
        public static final int MXTheme_mx_btn_delete_view_animation = 31;
        public static final int MXTheme_mx_btn_draw_bar_arrow = 32;
        public static final int MXTheme_mx_btn_draw_bar_blur = 33;
        public static final int MXTheme_mx_btn_draw_bar_ellipse = 34;
        public static final int MXTheme_mx_btn_draw_bar_note = 35;
        public static final int MXTheme_mx_btn_draw_bar_pencil = 36;
        public static final int MXTheme_mx_btn_draw_bar_rectangle = 37;
        public static final int MXTheme_mx_btn_draw_bar_select = 38;
        public static final int MXTheme_mx_btn_draw_bar_text = 39;
        public static final int MXTheme_mx_btn_edit = 40;
        public static final int MXTheme_mx_btn_game = 41;
        public static final int MXTheme_mx_btn_go = 42;
        public static final int MXTheme_mx_btn_guest = 43;
        public static final int MXTheme_mx_btn_hotspot_complete = 44;
        public static final int MXTheme_mx_btn_info = 45;
        public static final int MXTheme_mx_btn_left_menu = 46;
        public static final int MXTheme_mx_btn_list_divider = 47;
        public static final int MXTheme_mx_btn_login = 15;
        public static final int MXTheme_mx_btn_logout = 48;
        public static final int MXTheme_mx_btn_manual = 49;
        public static final int MXTheme_mx_btn_more = 50;
        public static final int MXTheme_mx_btn_nav_back = 51;
        public static final int MXTheme_mx_btn_next = 52;
        public static final int MXTheme_mx_btn_pause = 53;
        public static final int MXTheme_mx_btn_photo = 54;
        public static final int MXTheme_mx_btn_planned_project = 55;
        public static final int MXTheme_mx_btn_qtest = 56;
        public static final int MXTheme_mx_btn_record = 16;
        public static final int MXTheme_mx_btn_record_timer = 60;
        public static final int MXTheme_mx_btn_record_timer_animation = 61;
        public static final int MXTheme_mx_btn_redo = 57;
        public static final int MXTheme_mx_btn_remove = 58;
        public static final int MXTheme_mx_btn_resume = 62;
        public static final int MXTheme_mx_btn_right_menu = 63;
        public static final int MXTheme_mx_btn_save = 64;
        public static final int MXTheme_mx_btn_start_playing = 65;
        public static final int MXTheme_mx_btn_start_record = 66;
        public static final int MXTheme_mx_btn_stop = 67;
        public static final int MXTheme_mx_btn_stop_playing = 68;
        public static final int MXTheme_mx_btn_stop_record = 69;
        public static final int MXTheme_mx_btn_stt_local = 70;
        public static final int MXTheme_mx_btn_stt_modify = 71;
        public static final int MXTheme_mx_btn_timeline = 72;
        public static final int MXTheme_mx_btn_toggle_arrow = 73;
        public static final int MXTheme_mx_btn_toggle_blur = 74;
        public static final int MXTheme_mx_btn_toggle_ellipse = 75;
        public static final int MXTheme_mx_btn_toggle_note = 76;
        public static final int MXTheme_mx_btn_toggle_on_off = 81;
        public static final int MXTheme_mx_btn_toggle_pencil = 77;
        public static final int MXTheme_mx_btn_toggle_rectangle = 78;
        public static final int MXTheme_mx_btn_toggle_select = 79;
        public static final int MXTheme_mx_btn_toggle_text = 80;
        public static final int MXTheme_mx_btn_undo = 82;
        public static final int MXTheme_mx_dialog_background_color = 2;
        public static final int MXTheme_mx_dialog_background_shape = 4;
        public static final int MXTheme_mx_dialog_shadow_color = 3;
        public static final int MXTheme_mx_highlight_color = 9;
        public static final int MXTheme_mx_hotspot_background_color = 0;
        public static final int MXTheme_mx_hotspot_stroke_color = 1;
        public static final int MXTheme_mx_line_color = 8;
        public static final int MXTheme_mx_menu_background_color = 7;
        public static final int MXTheme_mx_shape_corner_background = 83;
        public static final int MXTheme_mx_shape_corner_title_bar = 84;
        public static final int MXTheme_mx_shape_large_pie_background = 85;
        public static final int MXTheme_mx_shape_round_edit_text = 86;
        public static final int MXTheme_mx_shape_screen_count_background = 88;
        public static final int MXTheme_mx_shape_small_pie_background = 87;
        public static final int MXTheme_mx_text_disable_color = 11;
        public static final int MXTheme_mx_text_edit_color = 13;
        public static final int MXTheme_mx_text_highlight_color = 14;
        public static final int MXTheme_mx_text_normal_color = 10;
        public static final int MXTheme_mx_text_title_color = 12;
        public static final int MXTheme_mx_title_bar_color = 6;
        public static final int[] MXDragSortListView = {R.attr.mx_collapsed_height, R.attr.mx_drag_scroll_start, R.attr.mx_max_drag_scroll_speed, R.attr.mx_float_background_color, R.attr.mx_remove_mode, R.attr.mx_track_drag_sort, R.attr.mx_float_alpha, R.attr.mx_slide_shuffle_speed, R.attr.mx_remove_animation_duration, R.attr.mx_drop_animation_duration, R.attr.mx_drag_enabled, R.attr.mx_sort_enabled, R.attr.mx_remove_enabled, R.attr.mx_drag_start_mode, R.attr.mx_drag_handle_id, R.attr.mx_fling_handle_id, R.attr.mx_click_remove_id, R.attr.mx_use_default_controller};
        public static final int[] MXTheme = {R.attr.mx_hotspot_background_color, R.attr.mx_hotspot_stroke_color, R.attr.mx_dialog_background_color, R.attr.mx_dialog_shadow_color, R.attr.mx_dialog_background_shape, R.attr.mx_background_color, R.attr.mx_title_bar_color, R.attr.mx_menu_background_color, R.attr.mx_line_color, R.attr.mx_highlight_color, R.attr.mx_text_normal_color, R.attr.mx_text_disable_color, R.attr.mx_text_title_color, R.attr.mx_text_edit_color, R.attr.mx_text_highlight_color, R.attr.mx_btn_login, R.attr.mx_btn_record, R.attr.mx_btn_continue, R.attr.mx_btn_add_new, R.attr.mx_btn_arrow_toggle, R.attr.mx_btn_auto, R.attr.mx_btn_back, R.attr.mx_btn_camera, R.attr.mx_btn_cancel, R.attr.mx_btn_capture, R.attr.mx_btn_circle, R.attr.mx_btn_circle_clean, R.attr.mx_btn_close, R.attr.mx_btn_complete, R.attr.mx_btn_create, R.attr.mx_btn_create_new, R.attr.mx_btn_delete_view_animation, R.attr.mx_btn_draw_bar_arrow, R.attr.mx_btn_draw_bar_blur, R.attr.mx_btn_draw_bar_ellipse, R.attr.mx_btn_draw_bar_note, R.attr.mx_btn_draw_bar_pencil, R.attr.mx_btn_draw_bar_rectangle, R.attr.mx_btn_draw_bar_select, R.attr.mx_btn_draw_bar_text, R.attr.mx_btn_edit, R.attr.mx_btn_game, R.attr.mx_btn_go, R.attr.mx_btn_guest, R.attr.mx_btn_hotspot_complete, R.attr.mx_btn_info, R.attr.mx_btn_left_menu, R.attr.mx_btn_list_divider, R.attr.mx_btn_logout, R.attr.mx_btn_manual, R.attr.mx_btn_more, R.attr.mx_btn_nav_back, R.attr.mx_btn_next, R.attr.mx_btn_pause, R.attr.mx_btn_photo, R.attr.mx_btn_planned_project, R.attr.mx_btn_qtest, R.attr.mx_btn_redo, R.attr.mx_btn_remove, R.attr.mx_btn_delete, R.attr.mx_btn_record_timer, R.attr.mx_btn_record_timer_animation, R.attr.mx_btn_resume, R.attr.mx_btn_right_menu, R.attr.mx_btn_save, R.attr.mx_btn_start_playing, R.attr.mx_btn_start_record, R.attr.mx_btn_stop, R.attr.mx_btn_stop_playing, R.attr.mx_btn_stop_record, R.attr.mx_btn_stt_local, R.attr.mx_btn_stt_modify, R.attr.mx_btn_timeline, R.attr.mx_btn_toggle_arrow, R.attr.mx_btn_toggle_blur, R.attr.mx_btn_toggle_ellipse, R.attr.mx_btn_toggle_note, R.attr.mx_btn_toggle_pencil, R.attr.mx_btn_toggle_rectangle, R.attr.mx_btn_toggle_select, R.attr.mx_btn_toggle_text, R.attr.mx_btn_toggle_on_off, R.attr.mx_btn_undo, R.attr.mx_shape_corner_background, R.attr.mx_shape_corner_title_bar, R.attr.mx_shape_large_pie_background, R.attr.mx_shape_round_edit_text, R.attr.mx_shape_small_pie_background, R.attr.mx_shape_screen_count_background};

        public static transient volatile IncrementalChange $change;

        public styleable() {
            initialize();
        }

        styleable(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(styleable instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$styleable"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$styleable;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case 1421621667:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$styleable"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class style {

        public static final int AppBaseTheme = 2131361804;
        public static final int MXDialog = 2131361905;
        public static final int MXDialog_Dark = 2131361906;
        public static final int MXDialog_Dark_Fullscreen = 2131361907;
        public static final int MXDialog_Light = 2131361908;
        public static final int MXDialog_Light_Fullscreen = 2131361909;
        public static final int MXTheme = 2131361910;
        public static final int MXTheme_Dark = 2131361911;
        public static final int MXTheme_Dark_Fullscreen = 2131361912;
        public static final int MXTheme_Light = 2131361913;
        public static final int MXTheme_Light_Fullscreen = 2131361914;
        public static final int mx_custom_gallery_btn = 2131361802;
        public static final int mx_custom_gallery_title_bar = 2131361803;

        public static transient volatile IncrementalChange $change;

        public style() {
            initialize();
        }

        style(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(style instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$style"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$style;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case 881693257:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$style"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class string {

        public static final int SSOUser = 2131165481;
        public static final int add_footer = 2131165495;
        public static final int add_header = 2131165496;
        public static final int app_name = 2131165497;
        public static final int btn_ok = 2131165498;
        public static final int btn_pick = 2131165477;
        public static final int btn_pick_mul = 2131165478;
        public static final int cancel = 2131165236;
        public static final int menu_settings = 2131165508;
        public static final int mx_device_type = 2131165479;
        public static final int ok = 2131165509;
        public static final int qTestUser = 2131165512;
        public static final int screen_type = 2131165480;
        public static final int select_enables = 2131165513;
        public static final int select_working_project = 2131165514;
        public static final int str_ALWAYSON = 2131165515;
        public static final int str_Grid_setting = 2131165516;
        public static final int str_Information = 2131165517;
        public static final int str_LoginQtestFailed = 2131165518;
        public static final int str_LoginSSOFailed = 2131165519;
        public static final int str_OFF = 2131165520;
        public static final int str_ON = 2131165521;
        public static final int str_PlannedDuration = 2131165522;
        public static final int str_SSO_token_hint = 2131165523;
        public static final int str_SubmitToProject = 2131165524;
        public static final int str_alwaysOn = 2131165525;
        public static final int str_blur_setting = 2131165526;
        public static final int str_blur_title = 2131165527;
        public static final int str_choice_multiple_image = 2131165528;
        public static final int str_colon = 2131165529;
        public static final int str_complete_session_title = 2131165530;
        public static final int str_done = 2131165531;
        public static final int str_err_402_authenticate = 2131165532;
        public static final int str_err_500_authenticate = 2131165533;
        public static final int str_err_503_authenticate = 2131165534;
        public static final int str_grid_color = 2131165535;
        public static final int str_grid_pattern = 2131165536;
        public static final int str_grid_style = 2131165537;
        public static final int str_guest = 2131165538;
        public static final int str_guest_name_hint = 2131165539;
        public static final int str_line_color = 2131165540;
        public static final int str_line_setting = 2131165541;
        public static final int str_line_width = 2131165542;
        public static final int str_logout_title = 2131165543;
        public static final int str_msg_alert = 2131165544;
        public static final int str_msg_complete_session = 2131165545;
        public static final int str_msg_continue_session = 2131165546;
        public static final int str_msg_logging = 2131165547;
        public static final int str_msg_logout = 2131165548;
        public static final int str_msg_starting_auto_session_inprogress = 2131165549;
        public static final int str_msg_warning_grant_permission = 2131165550;
        public static final int str_new_session_description_hint = 2131165551;
        public static final int str_new_session_title_hint = 2131165552;
        public static final int str_note = 2131165553;
        public static final int str_note_hint = 2131165554;
        public static final int str_opacity = 2131165555;
        public static final int str_plannedDuration_hour_hint = 2131165556;
        public static final int str_plannedDuration_minute_hint = 2131165557;
        public static final int str_planned_session_title = 2131165558;
        public static final int str_project_title = 2131165559;
        public static final int str_qtest = 2131165560;
        public static final int str_qtest_host_hint = 2131165561;
        public static final int str_qtest_pass_hint = 2131165562;
        public static final int str_qtest_user_hint = 2131165563;
        public static final int str_select_items = 2131165564;
        public static final int str_session_title = 2131165565;
        public static final int str_setting_items = 2131165566;
        public static final int str_setting_title = 2131165567;
        public static final int str_text_color = 2131165568;
        public static final int str_text_setting = 2131165569;
        public static final int str_text_size = 2131165570;
        public static final int str_timeType = 2131165571;
        public static final int str_type = 2131165572;
        public static final int str_uploading = 2131165573;
        public static final int title_activity_mxcomplete_session = 2131165574;
        public static final int title_activity_mxflash = 2131165575;
        public static final int title_activity_mxsession = 2131165576;
        public static final int title_activity_mxtest = 2131165577;

        public static transient volatile IncrementalChange $change;

        public string() {
            initialize();
        }

        string(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(string instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$string"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$string;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case -104114777:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$string"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class menu {

        public static final int bar = 2131689472;
        public static final int bubble = 2131689473;
        public static final int candle = 2131689474;
        public static final int combined = 2131689475;
        public static final int draw = 2131689479;
        public static final int dynamical = 2131689480;
        public static final int line = 2131689484;
        public static final int main = 2131689485;
        public static final int pie = 2131689487;
        public static final int radar = 2131689488;
        public static final int realm = 2131689489;
        public static final int realtime = 2131689490;
        public static final int scatter = 2131689491;

        public static transient volatile IncrementalChange $change;

        public menu() {
            initialize();
        }

        menu(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(menu instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$menu"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$menu;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case -634729547:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$menu"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class layout {

        public static final int list_item_custom = 2130903104;
        public static final int mx_action_group = 2130903111;
        public static final int mx_action_item = 2130903112;
        public static final int mx_activity_piechart = 2130903113;
        public static final int mx_alert_dialog_layout = 2130903114;
        public static final int mx_audio_item = 2130903115;
        public static final int mx_blur_setting_layout = 2130903116;
        public static final int mx_border_setting_layout = 2130903117;
        public static final int mx_complete_session_layout = 2130903118;
        public static final int mx_create_session_activity_layout = 2130903119;
        public static final int mx_delete_view_layout = 2130903120;
        public static final int mx_draw_bar_layout = 2130903121;
        public static final int mx_editor_layout = 2130903122;
        public static final int mx_editor_left_menu_layout = 2130903123;
        public static final int mx_editor_right_menu_adapter_layout = 2130903124;
        public static final int mx_editor_right_menu_layout = 2130903125;
        public static final int mx_flash_layout = 2130903126;
        public static final int mx_galery_titlebar_layout = 2130903127;
        public static final int mx_gallery_item = 2130903128;
        public static final int mx_gallery_layout = 2130903129;
        public static final int mx_grid_setting_layout = 2130903130;
        public static final int mx_info_activity_layout = 2130903131;
        public static final int mx_info_child_view_layout = 2130903132;
        public static final int mx_info_group_view_layout = 2130903133;
        public static final int mx_loading_dialog_layout = 2130903134;
        public static final int mx_login_fragment_layout = 2130903135;
        public static final int mx_logout_layout = 2130903136;
        public static final int mx_note_layout = 2130903137;
        public static final int mx_piechart = 2130903138;
        public static final int mx_profile_property_adapter_layout = 2130903139;
        public static final int mx_profiles_fragment_layout = 2130903140;
        public static final int mx_progress_dialog_layout = 2130903141;
        public static final int mx_project_item = 2130903142;
        public static final int mx_project_selection_fragment_layout = 2130903143;
        public static final int mx_record_view_layout = 2130903144;
        public static final int mx_select_action_edit = 2130903145;
        public static final int mx_session_fragment_layout = 2130903146;
        public static final int mx_session_item = 2130903147;
        public static final int mx_setting_always_on_project_layout = 2130903148;
        public static final int mx_setting_item_layout = 2130903149;
        public static final int mx_setting_item_toggle = 2130903150;
        public static final int mx_setting_layout = 2130903151;
        public static final int mx_tab_view_layout = 2130903152;
        public static final int mx_text_setting_layout = 2130903153;
        public static final int mx_time_type_layout = 2130903154;
        public static final int test_layout = 2130903169;

        public static transient volatile IncrementalChange $change;

        public layout() {
            initialize();
        }

        layout(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(layout instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$layout"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$layout;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case 1810611264:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$layout"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class id {

        public static final int SSOUser = 2131624291;
        public static final int actionAdd = 2131624465;
        public static final int actionAddDataSet = 2131624434;
        public static final int actionAddEmptyLineData = 2131624436;
        public static final int actionAddEntry = 2131624432;
        public static final int actionClear = 2131624437;
        public static final int actionDescription = 2131624190;
        public static final int actionDrawCenter = 2131624458;
        public static final int actionFeedMultiple = 2131624466;
        public static final int actionGroup = 2131624184;
        public static final int actionListView = 2131624259;
        public static final int actionNumber = 2131624189;
        public static final int actionRemoveDataSet = 2131624435;
        public static final int actionRemoveEntry = 2131624433;
        public static final int actionSave = 2131624417;
        public static final int actionToggleAdjustXLegend = 2131624416;
        public static final int actionToggleAutoScaleMinMax = 2131624419;
        public static final int actionToggleBarBorders = 2131624420;
        public static final int actionToggleBarValues = 2131624423;
        public static final int actionToggleCircles = 2131624431;
        public static final int actionToggleCubic = 2131624447;
        public static final int actionToggleFilled = 2131624430;
        public static final int actionToggleHighlight = 2131624411;
        public static final int actionToggleHighlightArrow = 2131624412;
        public static final int actionToggleHighlightCircle = 2131624460;
        public static final int actionToggleHole = 2131624457;
        public static final int actionToggleHorizontalCubic = 2131624449;
        public static final int actionToggleLineValues = 2131624422;
        public static final int actionToggleMakeShadowSameColorAsCandle = 2131624421;
        public static final int actionTogglePercent = 2131624456;
        public static final int actionTogglePinch = 2131624418;
        public static final int actionToggleRotate = 2131624461;
        public static final int actionToggleSpin = 2131624459;
        public static final int actionToggleStepped = 2131624448;
        public static final int actionToggleValues = 2131624410;
        public static final int actionToggleXLabels = 2131624463;
        public static final int actionToggleXVals = 2131624455;
        public static final int actionToggleYLabels = 2131624462;
        public static final int action_btn = 2131624249;
        public static final int alertMsg = 2131624230;
        public static final int alwayson = 2131624336;
        public static final int animateX = 2131624413;
        public static final int animateXY = 2131624415;
        public static final int animateY = 2131624414;
        public static final int audioBottomLine = 2131624210;
        public static final int audioIndicatorView = 2131624209;
        public static final int audioName = 2131624193;
        public static final int backgroundView = 2131624211;
        public static final int blog = 2131624452;
        public static final int bottomLine = 2131624196;
        public static final int bt_animation = 2131624324;
        public static final int bt_arrow = 2131624239;
        public static final int bt_blur = 2131624242;
        public static final int bt_ellipse = 2131624241;
        public static final int bt_note = 2131624244;
        public static final int bt_pencil = 2131624238;
        public static final int bt_rectangle = 2131624240;
        public static final int bt_select = 2131624237;
        public static final int bt_text = 2131624243;
        public static final int btnGalleryOk = 2131624278;
        public static final int btn_media = 2131624191;
        public static final int btn_show_drawbar = 2131624254;
        public static final int button1 = 2131624214;
        public static final int button10 = 2131624223;
        public static final int button11 = 2131624224;
        public static final int button12 = 2131624225;
        public static final int button13 = 2131624226;
        public static final int button14 = 2131624227;
        public static final int button15 = 2131624228;
        public static final int button16 = 2131624229;
        public static final int button2 = 2131624215;
        public static final int button3 = 2131624216;
        public static final int button4 = 2131624217;
        public static final int button5 = 2131624218;
        public static final int button6 = 2131624219;
        public static final int button7 = 2131624220;
        public static final int button8 = 2131624221;
        public static final int button9 = 2131624222;
        public static final int buttonsLayout = 2131624300;
        public static final int cameraButton = 2131624268;
        public static final int cancelButton = 2131624298;
        public static final int chart1 = 2131624304;
        public static final int clear_record_btn = 2131624194;
        public static final int closeBtn = 2131624247;
        public static final int closeButton = 2131624200;
        public static final int completeButton = 2131624231;
        public static final int contentView = 2131624233;
        public static final int continueButton = 2131624232;
        public static final int createButton = 2131624302;
        public static final int createNewView = 2131624328;
        public static final int deleteButton = 2131624263;
        public static final int deleteView = 2131624256;
        public static final int descriptionEditText = 2131624329;
        public static final int dialogView = 2131624212;
        public static final int drawBar = 2131624255;
        public static final int drawer_layout = 2131624245;
        public static final int drawingContentView = 2131624246;
        public static final int emtyFakeLayout = 2131624288;
        public static final int firstDialogButton = 2131624205;
        public static final int firstLine = 2131624201;
        public static final int fragmentContent = 2131624234;
        public static final int frame1 = 2131624314;
        public static final int frame2 = 2131624315;
        public static final int frmQueue = 2131624272;
        public static final int gridButtonsView = 2131624280;
        public static final int gridGallery = 2131624275;
        public static final int groupLayout = 2131624343;
        public static final int groupName = 2131624284;
        public static final int headerBar = 2131624199;
        public static final int img = 2131624341;
        public static final int imgNoMedia = 2131624276;
        public static final int imgQueue = 2131624273;
        public static final int imgQueueMultiSelected = 2131624274;
        public static final int img_animation = 2131624235;
        public static final int img_delete = 2131624236;
        public static final int indicator = 2131624321;
        public static final int indicatorView = 2131624186;
        public static final int infoName = 2131624282;
        public static final int infoValue = 2131624283;
        public static final int leftButton = 2131624206;
        public static final int listAction = 2131624325;
        public static final int listView = 2131624281;
        public static final int list_view_btn = 2131624248;
        public static final int llBottomContainer = 2131624277;
        public static final int ll_function = 2131624267;
        public static final int loadingIndicator = 2131624265;
        public static final int loginBtn = 2131624296;
        public static final int loginIndicator = 2131624297;
        public static final int logoutButton = 2131624299;
        public static final int lv_dragsort = 2131624270;
        public static final int mainContent = 2131624306;
        public static final int mainView = 2131624198;
        public static final int messageTextView = 2131624204;
        public static final int moreBtn = 2131624345;
        public static final int mx_clickRemove = 2131623966;
        public static final int mx_flingRemove = 2131623967;
        public static final int mx_onDown = 2131623968;
        public static final int mx_onLongPress = 2131623969;
        public static final int mx_onMove = 2131623970;
        public static final int noteEditText = 2131624301;
        public static final int percentText = 2131624305;
        public static final int photoButton = 2131624269;
        public static final int plannedDurationHourText = 2131624331;
        public static final int plannedDurationMinuteText = 2131624332;
        public static final int plannedDurationText = 2131624330;
        public static final int plannedSessionList = 2131624334;
        public static final int plannedSessionView = 2131624333;
        public static final int progressBar1 = 2131624317;
        public static final int projectGroup = 2131624337;
        public static final int projectList = 2131624320;
        public static final int projectName = 2131624319;
        public static final int projectNameList = 2131624340;
        public static final int propertyName = 2131624307;
        public static final int propertyValue = 2131624308;
        public static final int qTestButton = 2131624286;
        public static final int qTestHostEditText = 2131624292;
        public static final int qTestLabel = 2131624287;
        public static final int qTestPassEditText = 2131624294;
        public static final int qTestUser = 2131624290;
        public static final int qTestUserEditText = 2131624293;
        public static final int qTestView = 2131624285;
        public static final int radioGroup = 2131624289;
        public static final int record_btn = 2131624322;
        public static final int redo_btn = 2131624253;
        public static final int report = 2131624451;
        public static final int rightButton = 2131624208;
        public static final int rl_footer = 2131624250;
        public static final int rl_left_menu = 2131624257;
        public static final int rl_record_time = 2131624323;
        public static final int rl_right_menu = 2131624258;
        public static final int rootView = 2131624197;
        public static final int saveButton = 2131624303;
        public static final int screenIndex = 2131624262;
        public static final int screenView = 2131624261;
        public static final int secondDialogButton = 2131624207;
        public static final int secondLine = 2131624202;
        public static final int selectedView = 2131624260;
        public static final int sessionName = 2131624335;
        public static final int settingName = 2131624342;
        public static final int settingState = 2131624344;
        public static final int ssoToken = 2131624295;
        public static final int syncButton = 2131624264;
        public static final int tabAuto = 2131624310;
        public static final int tabBar = 2131624309;
        public static final int tabCreateNew = 2131624327;
        public static final int tabGame = 2131624313;
        public static final int tabIcon = 2131624347;
        public static final int tabManual = 2131624312;
        public static final int tabPlanned = 2131624326;
        public static final int tabText = 2131624348;
        public static final int textView = 2131624279;
        public static final int textView1 = 2131624213;
        public static final int timeTypeName = 2131624349;
        public static final int titleEditText = 2131624187;
        public static final int titleTextView = 2131624203;
        public static final int toggleButton = 2131624185;
        public static final int topLine = 2131624188;
        public static final int top_bar_right_drawer_layout = 2131624266;
        public static final int tvTitleText = 2131624271;
        public static final int tv_clock = 2131624192;
        public static final int tv_progress = 2131624318;
        public static final int txtSubmitToProject = 2131624338;
        public static final int undo_btn = 2131624252;
        public static final int undo_redo_layout = 2131624251;
        public static final int userName = 2131624346;
        public static final int v_divider = 2131624311;
        public static final int viewGithub = 2131624450;
        public static final int viewRealm = 2131624464;
        public static final int website = 2131624453;
        public static final int whellGroup = 2131624339;
        public static final int wheelView = 2131624316;
        public static final int zIndex = 2131624195;

        public static transient volatile IncrementalChange $change;

        public id() {
            initialize();
        }

        id(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(id instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$id"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$id;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case -864449231:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$id"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class drawable {

        public static final int dark_always_on_dis = 2130837662;
        public static final int dark_always_on_hl = 2130837663;
        public static final int dark_btn_action = 2130837664;
        public static final int dark_btn_action_hl = 2130837665;
        public static final int dark_btn_auto = 2130837666;
        public static final int dark_btn_auto_hl = 2130837667;
        public static final int dark_btn_back = 2130837668;
        public static final int dark_btn_back_hl = 2130837669;
        public static final int dark_btn_back_hotspot = 2130837670;
        public static final int dark_btn_back_hotspot_hl = 2130837671;
        public static final int dark_btn_bug = 2130837672;
        public static final int dark_btn_bug_dis = 2130837673;
        public static final int dark_btn_cancel = 2130837674;
        public static final int dark_btn_cancel_hl = 2130837675;
        public static final int dark_btn_capture = 2130837676;
        public static final int dark_btn_capture_dis = 2130837677;
        public static final int dark_btn_capture_hl = 2130837678;
        public static final int dark_btn_close = 2130837679;
        public static final int dark_btn_close_hl = 2130837680;
        public static final int dark_btn_close_small = 2130837681;
        public static final int dark_btn_close_small_hl = 2130837682;
        public static final int dark_btn_complete = 2130837683;
        public static final int dark_btn_complete_hl = 2130837684;
        public static final int dark_btn_complete_s = 2130837685;
        public static final int dark_btn_complete_s_dis = 2130837686;
        public static final int dark_btn_complete_s_hl = 2130837687;
        public static final int dark_btn_completed = 2130837688;
        public static final int dark_btn_create = 2130837689;
        public static final int dark_btn_create_dis = 2130837690;
        public static final int dark_btn_create_hl = 2130837691;
        public static final int dark_btn_create_new = 2130837692;
        public static final int dark_btn_create_new_hl = 2130837693;
        public static final int dark_btn_delete = 2130837694;
        public static final int dark_btn_delete_hl = 2130837695;
        public static final int dark_btn_edit = 2130837696;
        public static final int dark_btn_edit_dis = 2130837697;
        public static final int dark_btn_edit_hl = 2130837698;
        public static final int dark_btn_gallery = 2130837699;
        public static final int dark_btn_gallery_dis = 2130837700;
        public static final int dark_btn_gallery_hl = 2130837701;
        public static final int dark_btn_game = 2130837702;
        public static final int dark_btn_game_hl = 2130837703;
        public static final int dark_btn_guest_login = 2130837704;
        public static final int dark_btn_guest_login_dis = 2130837705;
        public static final int dark_btn_guest_login_hl = 2130837706;
        public static final int dark_btn_info = 2130837707;
        public static final int dark_btn_info_dis = 2130837708;
        public static final int dark_btn_info_hl = 2130837709;
        public static final int dark_btn_interval = 2130837710;
        public static final int dark_btn_interval_hl = 2130837711;
        public static final int dark_btn_list_view = 2130837712;
        public static final int dark_btn_list_view_hl = 2130837713;
        public static final int dark_btn_local = 2130837714;
        public static final int dark_btn_local_hl = 2130837715;
        public static final int dark_btn_login = 2130837716;
        public static final int dark_btn_login_dis = 2130837717;
        public static final int dark_btn_login_hl = 2130837718;
        public static final int dark_btn_logout = 2130837719;
        public static final int dark_btn_logout_hl = 2130837720;
        public static final int dark_btn_manual = 2130837721;
        public static final int dark_btn_manual_hl = 2130837722;
        public static final int dark_btn_modify = 2130837723;
        public static final int dark_btn_modify_hl = 2130837724;
        public static final int dark_btn_mofidy = 2130837725;
        public static final int dark_btn_more = 2130837726;
        public static final int dark_btn_more_dis = 2130837727;
        public static final int dark_btn_more_hl = 2130837728;
        public static final int dark_btn_new_session = 2130837729;
        public static final int dark_btn_new_session_dis = 2130837730;
        public static final int dark_btn_new_session_hl = 2130837731;
        public static final int dark_btn_next = 2130837732;
        public static final int dark_btn_next_hl = 2130837733;
        public static final int dark_btn_note = 2130837734;
        public static final int dark_btn_note_dis = 2130837735;
        public static final int dark_btn_pause = 2130837736;
        public static final int dark_btn_pause_dis = 2130837737;
        public static final int dark_btn_pause_hl = 2130837738;
        public static final int dark_btn_photo = 2130837739;
        public static final int dark_btn_photo_dis = 2130837740;
        public static final int dark_btn_photo_hl = 2130837741;
        public static final int dark_btn_planned_project = 2130837742;
        public static final int dark_btn_planned_project_hl = 2130837743;
        public static final int dark_btn_qtest_login = 2130837744;
        public static final int dark_btn_qtest_login_dis = 2130837745;
        public static final int dark_btn_qtest_login_hl = 2130837746;
        public static final int dark_btn_question = 2130837747;
        public static final int dark_btn_question_dis = 2130837748;
        public static final int dark_btn_record = 2130837749;
        public static final int dark_btn_record_delete = 2130837750;
        public static final int dark_btn_record_delete_dis = 2130837751;
        public static final int dark_btn_record_hl = 2130837752;
        public static final int dark_btn_record_pause = 2130837753;
        public static final int dark_btn_record_pause_dis = 2130837754;
        public static final int dark_btn_record_pause_play = 2130837755;
        public static final int dark_btn_record_pause_play_dis = 2130837756;
        public static final int dark_btn_record_pause_record = 2130837757;
        public static final int dark_btn_record_pause_record_dis = 2130837758;
        public static final int dark_btn_record_play = 2130837759;
        public static final int dark_btn_record_play_dis = 2130837760;
        public static final int dark_btn_record_start = 2130837761;
        public static final int dark_btn_record_start_dis = 2130837762;
        public static final int dark_btn_record_stop = 2130837763;
        public static final int dark_btn_record_stop_dis = 2130837764;
        public static final int dark_btn_record_stop_hl = 2130837765;
        public static final int dark_btn_record_timer = 2130837766;
        public static final int dark_btn_record_timer_animation = 2130837767;
        public static final int dark_btn_redo = 2130837768;
        public static final int dark_btn_redo_dis = 2130837769;
        public static final int dark_btn_redo_hl = 2130837770;
        public static final int dark_btn_remove = 2130837771;
        public static final int dark_btn_remove_hl = 2130837772;
        public static final int dark_btn_resume = 2130837773;
        public static final int dark_btn_resume_dis = 2130837774;
        public static final int dark_btn_resume_hl = 2130837775;
        public static final int dark_btn_save = 2130837776;
        public static final int dark_btn_save_dis = 2130837777;
        public static final int dark_btn_save_hl = 2130837778;
        public static final int dark_btn_setup = 2130837779;
        public static final int dark_btn_setup_dis = 2130837780;
        public static final int dark_btn_stop = 2130837781;
        public static final int dark_btn_stop_dis = 2130837782;
        public static final int dark_btn_stop_hl = 2130837783;
        public static final int dark_btn_switch_off = 2130837784;
        public static final int dark_btn_switch_on = 2130837785;
        public static final int dark_btn_sync = 2130837786;
        public static final int dark_btn_sync_hl = 2130837787;
        public static final int dark_btn_syncing = 2130837788;
        public static final int dark_btn_timeline_manager = 2130837789;
        public static final int dark_btn_timeline_manager_dis = 2130837790;
        public static final int dark_btn_timeline_manager_hl = 2130837791;
        public static final int dark_btn_toggle_arrow = 2130837792;
        public static final int dark_btn_toggle_arrow_hl = 2130837793;
        public static final int dark_btn_toggle_auto = 2130837794;
        public static final int dark_btn_toggle_auto_hl = 2130837795;
        public static final int dark_btn_toggle_blur = 2130837796;
        public static final int dark_btn_toggle_blur_hl = 2130837797;
        public static final int dark_btn_toggle_ellipse = 2130837798;
        public static final int dark_btn_toggle_ellipse_hl = 2130837799;
        public static final int dark_btn_toggle_note = 2130837800;
        public static final int dark_btn_toggle_note_hl = 2130837801;
        public static final int dark_btn_toggle_pencil = 2130837802;
        public static final int dark_btn_toggle_pencil_hl = 2130837803;
        public static final int dark_btn_toggle_rectangle = 2130837804;
        public static final int dark_btn_toggle_rectangle_hl = 2130837805;
        public static final int dark_btn_toggle_select = 2130837806;
        public static final int dark_btn_toggle_select_hl = 2130837807;
        public static final int dark_btn_toggle_text = 2130837808;
        public static final int dark_btn_toggle_text_hl = 2130837809;
        public static final int dark_btn_undo = 2130837810;
        public static final int dark_btn_undo_dis = 2130837811;
        public static final int dark_btn_undo_hl = 2130837812;
        public static final int dark_continue_dis = 2130837813;
        public static final int dark_continue_hl = 2130837814;
        public static final int dark_delete_animation_1 = 2130837815;
        public static final int dark_delete_animation_10 = 2130837816;
        public static final int dark_delete_animation_2 = 2130837817;
        public static final int dark_delete_animation_3 = 2130837818;
        public static final int dark_delete_animation_4 = 2130837819;
        public static final int dark_delete_animation_5 = 2130837820;
        public static final int dark_delete_animation_6 = 2130837821;
        public static final int dark_delete_animation_7 = 2130837822;
        public static final int dark_delete_animation_8 = 2130837823;
        public static final int dark_delete_animation_9 = 2130837824;
        public static final int dark_gesture_double_tap = 2130837825;
        public static final int dark_gesture_hold = 2130837826;
        public static final int dark_gesture_pan_down = 2130837827;
        public static final int dark_gesture_pan_left = 2130837828;
        public static final int dark_gesture_pan_right = 2130837829;
        public static final int dark_gesture_pan_up = 2130837830;
        public static final int dark_gesture_pinch_in = 2130837831;
        public static final int dark_gesture_pinch_out = 2130837832;
        public static final int dark_gesture_rotate = 2130837833;
        public static final int dark_gesture_swipe_down = 2130837834;
        public static final int dark_gesture_swipe_left = 2130837835;
        public static final int dark_gesture_swipe_right = 2130837836;
        public static final int dark_gesture_swipe_up = 2130837837;
        public static final int dark_gesture_tap = 2130837838;
        public static final int dark_hotspot = 2130837839;
        public static final int dark_hotspot_uploading = 2130837840;
        public static final int dark_icon_arrow_down = 2130837841;
        public static final int dark_icon_arrow_right = 2130837842;
        public static final int dark_icon_arrow_right_dis = 2130837843;
        public static final int dark_icon_bug = 2130837844;
        public static final int dark_icon_draw_arrow = 2130837845;
        public static final int dark_icon_draw_auto = 2130837846;
        public static final int dark_icon_draw_blur = 2130837847;
        public static final int dark_icon_draw_ellipse = 2130837848;
        public static final int dark_icon_draw_note = 2130837849;
        public static final int dark_icon_draw_pencil = 2130837850;
        public static final int dark_icon_draw_rectangle = 2130837851;
        public static final int dark_icon_draw_select = 2130837852;
        public static final int dark_icon_draw_text = 2130837853;
        public static final int dark_icon_note = 2130837854;
        public static final int dark_icon_project = 2130837855;
        public static final int dark_icon_question = 2130837856;
        public static final int dark_icon_select = 2130837857;
        public static final int dark_icon_session_manager = 2130837858;
        public static final int dark_icon_session_manager_dis = 2130837859;
        public static final int dark_icon_session_manager_hl = 2130837860;
        public static final int dark_icon_setup = 2130837861;
        public static final int dark_icon_synced = 2130837862;
        public static final int dark_icon_syncing = 2130837863;
        public static final int dark_login_dis = 2130837864;
        public static final int dark_login_hl = 2130837865;
        public static final int dark_mx_btn_add_new = 2130837866;
        public static final int dark_mx_btn_arrow_toggle = 2130837867;
        public static final int dark_mx_btn_auto = 2130837868;
        public static final int dark_mx_btn_back = 2130837869;
        public static final int dark_mx_btn_camera = 2130837870;
        public static final int dark_mx_btn_cancel = 2130837871;
        public static final int dark_mx_btn_capture = 2130837872;
        public static final int dark_mx_btn_circle = 2130837873;
        public static final int dark_mx_btn_circle_clean = 2130837874;
        public static final int dark_mx_btn_close = 2130837875;
        public static final int dark_mx_btn_complete = 2130837876;
        public static final int dark_mx_btn_continue = 2130837877;
        public static final int dark_mx_btn_create = 2130837878;
        public static final int dark_mx_btn_create_new = 2130837879;
        public static final int dark_mx_btn_delete = 2130837880;
        public static final int dark_mx_btn_delete_view_animation = 2130837881;
        public static final int dark_mx_btn_draw_bar_arrow = 2130837882;
        public static final int dark_mx_btn_draw_bar_blur = 2130837883;
        public static final int dark_mx_btn_draw_bar_ellipse = 2130837884;
        public static final int dark_mx_btn_draw_bar_note = 2130837885;
        public static final int dark_mx_btn_draw_bar_pencil = 2130837886;
        public static final int dark_mx_btn_draw_bar_rectangle = 2130837887;
        public static final int dark_mx_btn_draw_bar_select = 2130837888;
        public static final int dark_mx_btn_draw_bar_text = 2130837889;
        public static final int dark_mx_btn_edit = 2130837890;
        public static final int dark_mx_btn_game = 2130837891;
        public static final int dark_mx_btn_go = 2130837892;
        public static final int dark_mx_btn_guest = 2130837893;
        public static final int dark_mx_btn_hotspot_complete = 2130837894;
        public static final int dark_mx_btn_info = 2130837895;
        public static final int dark_mx_btn_left_menu = 2130837896;
        public static final int dark_mx_btn_list_divider = 2130837897;
        public static final int dark_mx_btn_login = 2130837898;
        public static final int dark_mx_btn_logout = 2130837899;
        public static final int dark_mx_btn_manual = 2130837900;
        public static final int dark_mx_btn_more = 2130837901;
        public static final int dark_mx_btn_nav_back = 2130837902;
        public static final int dark_mx_btn_next = 2130837903;
        public static final int dark_mx_btn_pause = 2130837904;
        public static final int dark_mx_btn_photo = 2130837905;
        public static final int dark_mx_btn_planned_project = 2130837906;
        public static final int dark_mx_btn_qtest = 2130837907;
        public static final int dark_mx_btn_record = 2130837908;
        public static final int dark_mx_btn_redo = 2130837909;
        public static final int dark_mx_btn_remove = 2130837910;
        public static final int dark_mx_btn_resume = 2130837911;
        public static final int dark_mx_btn_right_menu = 2130837912;
        public static final int dark_mx_btn_save = 2130837913;
        public static final int dark_mx_btn_start_playing = 2130837914;
        public static final int dark_mx_btn_start_record = 2130837915;
        public static final int dark_mx_btn_stop = 2130837916;
        public static final int dark_mx_btn_stop_playing = 2130837917;
        public static final int dark_mx_btn_stop_record = 2130837918;
        public static final int dark_mx_btn_stt_local = 2130837919;
        public static final int dark_mx_btn_stt_modify = 2130837920;
        public static final int dark_mx_btn_timeline = 2130837921;
        public static final int dark_mx_btn_toggle_arrow = 2130837922;
        public static final int dark_mx_btn_toggle_blur = 2130837923;
        public static final int dark_mx_btn_toggle_ellipse = 2130837924;
        public static final int dark_mx_btn_toggle_note = 2130837925;
        public static final int dark_mx_btn_toggle_on_off = 2130837926;
        public static final int dark_mx_btn_toggle_pencil = 2130837927;
        public static final int dark_mx_btn_toggle_rectangle = 2130837928;
        public static final int dark_mx_btn_toggle_select = 2130837929;
        public static final int dark_mx_btn_toggle_text = 2130837930;
        public static final int dark_mx_btn_undo = 2130837931;
        public static final int dark_mx_shape_circle = 2130837932;
        public static final int dark_mx_shape_circle_clean = 2130837933;
        public static final int dark_mx_shape_circle_hl = 2130837934;
        public static final int dark_mx_shape_corner_background = 2130837935;
        public static final int dark_mx_shape_corner_title_bar = 2130837936;
        public static final int dark_mx_shape_large_pie_background = 2130837937;
        public static final int dark_mx_shape_right_drawer_border = 2130837938;
        public static final int dark_mx_shape_round_edit_text = 2130837939;
        public static final int dark_mx_shape_screen_count_background = 2130837940;
        public static final int dark_mx_shape_small_pie_background = 2130837941;
        public static final int dark_pie_large = 2130837942;
        public static final int dark_pie_small = 2130837943;
        public static final int dark_record_dis = 2130837944;
        public static final int dark_record_hl = 2130837945;
        public static final int dark_shake_dis = 2130837946;
        public static final int dark_shake_hl = 2130837947;
        public static final int dark_stt_completed = 2130837948;
        public static final int dark_stt_sync = 2130837949;
        public static final int dark_timer_dis = 2130837950;
        public static final int dark_timer_hl = 2130837951;
        public static final int dslv_launcher = 2130837956;
        public static final int fade_red = 2130837957;
        public static final int ic_launcher = 2130838029;
        public static final int ic_launcher_web = 2130838030;
        public static final int light_always_on_dis = 2130838189;
        public static final int light_always_on_hl = 2130838190;
        public static final int light_black_ = 2130838560;
        public static final int light_btn_action = 2130838191;
        public static final int light_btn_action_hl = 2130838192;
        public static final int light_btn_auto = 2130838193;
        public static final int light_btn_auto_hl = 2130838194;
        public static final int light_btn_back = 2130838195;
        public static final int light_btn_back_hl = 2130838196;
        public static final int light_btn_back_hotspot = 2130838197;
        public static final int light_btn_back_hotspot_hl = 2130838198;
        public static final int light_btn_bug = 2130838199;
        public static final int light_btn_bug_dis = 2130838200;
        public static final int light_btn_cancel = 2130838201;
        public static final int light_btn_cancel_hl = 2130838202;
        public static final int light_btn_capture = 2130838203;
        public static final int light_btn_capture_dis = 2130838204;
        public static final int light_btn_capture_hl = 2130838205;
        public static final int light_btn_close = 2130838206;
        public static final int light_btn_close_hl = 2130838207;
        public static final int light_btn_close_small = 2130838208;
        public static final int light_btn_close_small_hl = 2130838209;
        public static final int light_btn_complete = 2130838210;
        public static final int light_btn_complete_hl = 2130838211;
        public static final int light_btn_complete_s = 2130838212;
        public static final int light_btn_complete_s_dis = 2130838213;
        public static final int light_btn_complete_s_hl = 2130838214;
        public static final int light_btn_completed = 2130838215;
        public static final int light_btn_create = 2130838216;
        public static final int light_btn_create_dis = 2130838217;
        public static final int light_btn_create_hl = 2130838218;
        public static final int light_btn_create_new = 2130838219;
        public static final int light_btn_create_new_hl = 2130838220;
        public static final int light_btn_delete = 2130838221;
        public static final int light_btn_delete_hl = 2130838222;
        public static final int light_btn_edit = 2130838223;
        public static final int light_btn_edit_dis = 2130838224;
        public static final int light_btn_edit_hl = 2130838225;
        public static final int light_btn_gallery = 2130838226;
        public static final int light_btn_gallery_dis = 2130838227;
        public static final int light_btn_gallery_hl = 2130838228;
        public static final int light_btn_game = 2130838229;
        public static final int light_btn_game_hl = 2130838230;
        public static final int light_btn_guest_login = 2130838231;
        public static final int light_btn_guest_login_dis = 2130838232;
        public static final int light_btn_guest_login_hl = 2130838233;
        public static final int light_btn_info = 2130838234;
        public static final int light_btn_info_dis = 2130838235;
        public static final int light_btn_info_hl = 2130838236;
        public static final int light_btn_interval = 2130838237;
        public static final int light_btn_interval_hl = 2130838238;
        public static final int light_btn_list_view = 2130838239;
        public static final int light_btn_list_view_hl = 2130838240;
        public static final int light_btn_local = 2130838241;
        public static final int light_btn_local_hl = 2130838242;
        public static final int light_btn_login = 2130838243;
        public static final int light_btn_login_dis = 2130838244;
        public static final int light_btn_login_hl = 2130838245;
        public static final int light_btn_logout = 2130838246;
        public static final int light_btn_logout_hl = 2130838247;
        public static final int light_btn_manual = 2130838248;
        public static final int light_btn_manual_hl = 2130838249;
        public static final int light_btn_modify = 2130838250;
        public static final int light_btn_modify_hl = 2130838251;
        public static final int light_btn_mofdify = 2130838252;
        public static final int light_btn_mofidy = 2130838253;
        public static final int light_btn_more = 2130838254;
        public static final int light_btn_more_dis = 2130838255;
        public static final int light_btn_more_hl = 2130838256;
        public static final int light_btn_new_session = 2130838257;
        public static final int light_btn_new_session_dis = 2130838258;
        public static final int light_btn_new_session_hl = 2130838259;
        public static final int light_btn_next = 2130838260;
        public static final int light_btn_next_hl = 2130838261;
        public static final int light_btn_note = 2130838262;
        public static final int light_btn_note_dis = 2130838263;
        public static final int light_btn_pause = 2130838264;
        public static final int light_btn_pause_dis = 2130838265;
        public static final int light_btn_pause_hl = 2130838266;
        public static final int light_btn_photo = 2130838267;
        public static final int light_btn_photo_dis = 2130838268;
        public static final int light_btn_photo_hl = 2130838269;
        public static final int light_btn_planned_project = 2130838270;
        public static final int light_btn_planned_project_hl = 2130838271;
        public static final int light_btn_qtest_login = 2130838272;
        public static final int light_btn_qtest_login_dis = 2130838273;
        public static final int light_btn_qtest_login_hl = 2130838274;
        public static final int light_btn_question = 2130838275;
        public static final int light_btn_question_dis = 2130838276;
        public static final int light_btn_record = 2130838277;
        public static final int light_btn_record_delete = 2130838278;
        public static final int light_btn_record_delete_dis = 2130838279;
        public static final int light_btn_record_hl = 2130838280;
        public static final int light_btn_record_pause = 2130838281;
        public static final int light_btn_record_pause_dis = 2130838282;
        public static final int light_btn_record_pause_play = 2130838283;
        public static final int light_btn_record_pause_play_dis = 2130838284;
        public static final int light_btn_record_pause_record = 2130838285;
        public static final int light_btn_record_pause_record_dis = 2130838286;
        public static final int light_btn_record_play = 2130838287;
        public static final int light_btn_record_play_dis = 2130838288;
        public static final int light_btn_record_start = 2130838289;
        public static final int light_btn_record_start_dis = 2130838290;
        public static final int light_btn_record_stop = 2130838291;
        public static final int light_btn_record_stop_dis = 2130838292;
        public static final int light_btn_record_stop_hl = 2130838293;
        public static final int light_btn_record_timer = 2130838294;
        public static final int light_btn_record_timer_animation = 2130838295;
        public static final int light_btn_redo = 2130838296;
        public static final int light_btn_redo_dis = 2130838297;
        public static final int light_btn_redo_hl = 2130838298;
        public static final int light_btn_remove = 2130838299;
        public static final int light_btn_remove_hl = 2130838300;
        public static final int light_btn_resume = 2130838301;
        public static final int light_btn_resume_dis = 2130838302;
        public static final int light_btn_resume_hl = 2130838303;
        public static final int light_btn_save = 2130838304;
        public static final int light_btn_save_dis = 2130838305;
        public static final int light_btn_save_hl = 2130838306;
        public static final int light_btn_setup = 2130838307;
        public static final int light_btn_setup_dis = 2130838308;
        public static final int light_btn_stop = 2130838309;
        public static final int light_btn_stop_dis = 2130838310;
        public static final int light_btn_stop_hl = 2130838311;
        public static final int light_btn_switch_off = 2130838312;
        public static final int light_btn_switch_on = 2130838313;
        public static final int light_btn_sync = 2130838314;
        public static final int light_btn_sync_hl = 2130838315;
        public static final int light_btn_syncing = 2130838316;
        public static final int light_btn_timeline_manager = 2130838317;
        public static final int light_btn_timeline_manager_dis = 2130838318;
        public static final int light_btn_timeline_manager_hl = 2130838319;
        public static final int light_btn_toggle_arrow = 2130838320;
        public static final int light_btn_toggle_arrow_hl = 2130838321;
        public static final int light_btn_toggle_auto = 2130838322;
        public static final int light_btn_toggle_auto_hl = 2130838323;
        public static final int light_btn_toggle_blur = 2130838324;
        public static final int light_btn_toggle_blur_hl = 2130838325;
        public static final int light_btn_toggle_ellipse = 2130838326;
        public static final int light_btn_toggle_ellipse_hl = 2130838327;
        public static final int light_btn_toggle_note = 2130838328;
        public static final int light_btn_toggle_note_hl = 2130838329;
        public static final int light_btn_toggle_pencil = 2130838330;
        public static final int light_btn_toggle_pencil_hl = 2130838331;
        public static final int light_btn_toggle_rectangle = 2130838332;
        public static final int light_btn_toggle_rectangle_hl = 2130838333;
        public static final int light_btn_toggle_select = 2130838334;
        public static final int light_btn_toggle_select_hl = 2130838335;
        public static final int light_btn_toggle_text = 2130838336;
        public static final int light_btn_toggle_text_hl = 2130838337;
        public static final int light_btn_undo = 2130838338;
        public static final int light_btn_undo_dis = 2130838339;
        public static final int light_btn_undo_hl = 2130838340;
        public static final int light_continue_dis = 2130838341;
        public static final int light_continue_hl = 2130838342;
        public static final int light_delete_animation_1 = 2130838343;
        public static final int light_delete_animation_10 = 2130838344;
        public static final int light_delete_animation_2 = 2130838345;
        public static final int light_delete_animation_3 = 2130838346;
        public static final int light_delete_animation_4 = 2130838347;
        public static final int light_delete_animation_5 = 2130838348;
        public static final int light_delete_animation_6 = 2130838349;
        public static final int light_delete_animation_7 = 2130838350;
        public static final int light_delete_animation_8 = 2130838351;
        public static final int light_delete_animation_9 = 2130838352;
        public static final int light_gesture_double_tap = 2130838353;
        public static final int light_gesture_hold = 2130838354;
        public static final int light_gesture_pan_down = 2130838355;
        public static final int light_gesture_pan_left = 2130838356;
        public static final int light_gesture_pan_right = 2130838357;
        public static final int light_gesture_pan_up = 2130838358;
        public static final int light_gesture_pinch_in = 2130838359;
        public static final int light_gesture_pinch_out = 2130838360;
        public static final int light_gesture_rotate = 2130838361;
        public static final int light_gesture_swipe_down = 2130838362;
        public static final int light_gesture_swipe_left = 2130838363;
        public static final int light_gesture_swipe_right = 2130838364;
        public static final int light_gesture_swipe_up = 2130838365;
        public static final int light_gesture_tap = 2130838366;
        public static final int light_hotspot = 2130838367;
        public static final int light_hotspot_uploading = 2130838368;
        public static final int light_icon_arrow_down = 2130838369;
        public static final int light_icon_arrow_right = 2130838370;
        public static final int light_icon_arrow_right_dis = 2130838371;
        public static final int light_icon_bug = 2130838372;
        public static final int light_icon_draw_arrow = 2130838373;
        public static final int light_icon_draw_auto = 2130838374;
        public static final int light_icon_draw_blur = 2130838375;
        public static final int light_icon_draw_ellipse = 2130838376;
        public static final int light_icon_draw_note = 2130838377;
        public static final int light_icon_draw_pencil = 2130838378;
        public static final int light_icon_draw_rectangle = 2130838379;
        public static final int light_icon_draw_select = 2130838380;
        public static final int light_icon_draw_text = 2130838381;
        public static final int light_icon_note = 2130838382;
        public static final int light_icon_project = 2130838383;
        public static final int light_icon_question = 2130838384;
        public static final int light_icon_select = 2130838385;
        public static final int light_icon_session_manager = 2130838386;
        public static final int light_icon_session_manager_dis = 2130838387;
        public static final int light_icon_session_manager_hl = 2130838388;
        public static final int light_icon_setup = 2130838389;
        public static final int light_icon_synced = 2130838390;
        public static final int light_icon_syncing = 2130838391;
        public static final int light_login_dis = 2130838392;
        public static final int light_login_hl = 2130838393;
        public static final int light_mx_btn_add_new = 2130838394;
        public static final int light_mx_btn_arrow_toggle = 2130838395;
        public static final int light_mx_btn_auto = 2130838396;
        public static final int light_mx_btn_back = 2130838397;
        public static final int light_mx_btn_camera = 2130838398;
        public static final int light_mx_btn_cancel = 2130838399;
        public static final int light_mx_btn_capture = 2130838400;
        public static final int light_mx_btn_circle = 2130838401;
        public static final int light_mx_btn_circle_clean = 2130838402;
        public static final int light_mx_btn_close = 2130838403;
        public static final int light_mx_btn_complete = 2130838404;
        public static final int light_mx_btn_continue = 2130838405;
        public static final int light_mx_btn_create = 2130838406;
        public static final int light_mx_btn_create_new = 2130838407;
        public static final int light_mx_btn_delete = 2130838408;
        public static final int light_mx_btn_delete_view_animation = 2130838409;
        public static final int light_mx_btn_draw_bar_arrow = 2130838410;
        public static final int light_mx_btn_draw_bar_blur = 2130838411;
        public static final int light_mx_btn_draw_bar_ellipse = 2130838412;
        public static final int light_mx_btn_draw_bar_note = 2130838413;
        public static final int light_mx_btn_draw_bar_pencil = 2130838414;
        public static final int light_mx_btn_draw_bar_rectangle = 2130838415;
        public static final int light_mx_btn_draw_bar_select = 2130838416;
        public static final int light_mx_btn_draw_bar_text = 2130838417;
        public static final int light_mx_btn_edit = 2130838418;
        public static final int light_mx_btn_game = 2130838419;
        public static final int light_mx_btn_go = 2130838420;
        public static final int light_mx_btn_guest = 2130838421;
        public static final int light_mx_btn_hotspot_complete = 2130838422;
        public static final int light_mx_btn_info = 2130838423;
        public static final int light_mx_btn_left_menu = 2130838424;
        public static final int light_mx_btn_list_divider = 2130838425;
        public static final int light_mx_btn_login = 2130838426;
        public static final int light_mx_btn_logout = 2130838427;
        public static final int light_mx_btn_manual = 2130838428;
        public static final int light_mx_btn_more = 2130838429;
        public static final int light_mx_btn_nav_back = 2130838430;
        public static final int light_mx_btn_next = 2130838431;
        public static final int light_mx_btn_pause = 2130838432;
        public static final int light_mx_btn_photo = 2130838433;
        public static final int light_mx_btn_planned_project = 2130838434;
        public static final int light_mx_btn_qtest = 2130838435;
        public static final int light_mx_btn_record = 2130838436;
        public static final int light_mx_btn_redo = 2130838437;
        public static final int light_mx_btn_remove = 2130838438;
        public static final int light_mx_btn_resume = 2130838439;
        public static final int light_mx_btn_right_menu = 2130838440;
        public static final int light_mx_btn_save = 2130838441;
        public static final int light_mx_btn_start_playing = 2130838442;
        public static final int light_mx_btn_start_record = 2130838443;
        public static final int light_mx_btn_stop = 2130838444;
        public static final int light_mx_btn_stop_playing = 2130838445;
        public static final int light_mx_btn_stop_record = 2130838446;
        public static final int light_mx_btn_stt_local = 2130838447;
        public static final int light_mx_btn_stt_modify = 2130838448;
        public static final int light_mx_btn_timeline = 2130838449;
        public static final int light_mx_btn_toggle_arrow = 2130838450;
        public static final int light_mx_btn_toggle_blur = 2130838451;
        public static final int light_mx_btn_toggle_ellipse = 2130838452;
        public static final int light_mx_btn_toggle_note = 2130838453;
        public static final int light_mx_btn_toggle_on_off = 2130838454;
        public static final int light_mx_btn_toggle_pencil = 2130838455;
        public static final int light_mx_btn_toggle_rectangle = 2130838456;
        public static final int light_mx_btn_toggle_select = 2130838457;
        public static final int light_mx_btn_toggle_text = 2130838458;
        public static final int light_mx_btn_toogle_blur = 2130838459;
        public static final int light_mx_btn_undo = 2130838460;
        public static final int light_mx_shape_circle = 2130838461;
        public static final int light_mx_shape_circle_clean = 2130838462;
        public static final int light_mx_shape_circle_hl = 2130838463;
        public static final int light_mx_shape_corner_background = 2130838464;
        public static final int light_mx_shape_corner_title_bar = 2130838465;
        public static final int light_mx_shape_large_pie_background = 2130838466;
        public static final int light_mx_shape_round_edit_text = 2130838467;
        public static final int light_mx_shape_screen_count_background = 2130838468;
        public static final int light_mx_shape_small_pie_background = 2130838469;
        public static final int light_pie_large = 2130838470;
        public static final int light_pie_small = 2130838471;
        public static final int light_record_dis = 2130838472;
        public static final int light_record_hl = 2130838473;
        public static final int light_shake_dis = 2130838474;
        public static final int light_shake_hl = 2130838475;
        public static final int light_stt_completed = 2130838476;
        public static final int light_stt_sync = 2130838477;
        public static final int light_timer_dis = 2130838478;
        public static final int light_timer_hl = 2130838479;
        public static final int mx_btn_clear_text = 2130838491;
        public static final int mx_gallery_btn = 2130838492;
        public static final int mx_gallery_btn_hover = 2130838493;
        public static final int mx_gallery_checkbox_selected = 2130838494;
        public static final int mx_gallery_checkbox_up = 2130838495;
        public static final int mx_gallery_no_media = 2130838496;
        public static final int mx_gallery_on_focus_checkbox = 2130838497;
        public static final int mx_gallery_sel = 2130838498;
        public static final int mx_gallery_top_bar = 2130838499;
        public static final int mx_seekbar_progress = 2130838500;
        public static final int mx_wheel_background = 2130838501;
        public static final int mx_wheel_selected = 2130838502;
        public static final int new_background = 2130838503;

        public static transient volatile IncrementalChange $change;

        public drawable() {
            initialize();
        }

        drawable(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(drawable instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$drawable"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$drawable;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case 406011892:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$drawable"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class dimen {

        public static final int activity_horizontal_margin = 2131296300;
        public static final int mx_dialog_height = 2131296340;
        public static final int mx_dialog_title_bar_height = 2131296341;
        public static final int mx_dialog_width = 2131296342;
        public static final int mx_draw_bar_height = 2131296343;
        public static final int mx_footer_bar_height = 2131296344;
        public static final int mx_header_bar_height = 2131296345;
        public static final int mx_large_activity_dialog_height = 2131296294;
        public static final int mx_large_activity_dialog_width = 2131296295;
        public static final int mx_left_menu_width = 2131296296;
        public static final int mx_right_menu_thump_large_height = 2131296297;
        public static final int mx_right_menu_thump_large_width = 2131296298;
        public static final int mx_right_menu_width = 2131296299;
        public static final int photo_height = 2131296256;
        public static final int photo_width = 2131296257;

        public static transient volatile IncrementalChange $change;

        public dimen() {
            initialize();
        }

        dimen(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(dimen instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$dimen"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$dimen;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -2019540023:
                    initialize();
                    break;
                case -1968665286:
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$dimen"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class color {

        public static final int bg_light_blue = 2131427328;
        public static final int dark_mx_background_color = 2131427358;
        public static final int dark_mx_dialog_background_color = 2131427359;
        public static final int dark_mx_dialog_shadow_color = 2131427360;
        public static final int dark_mx_highlight_color = 2131427361;
        public static final int dark_mx_hotspot_fill = 2131427362;
        public static final int dark_mx_hotspot_stroke = 2131427363;
        public static final int dark_mx_line_color = 2131427364;
        public static final int dark_mx_menu_background_color = 2131427365;
        public static final int dark_mx_text_disable_color = 2131427366;
        public static final int dark_mx_text_edit_color = 2131427367;
        public static final int dark_mx_text_highlight_color = 2131427368;
        public static final int dark_mx_text_normal_color = 2131427369;
        public static final int dark_mx_text_title_color = 2131427370;
        public static final int dark_mx_title_bar_color = 2131427371;
        public static final int dialog_bg = 2131427329;
        public static final int gray = 2131427330;
        public static final int holo_blue_bright = 2131427331;
        public static final int light_black = 2131427332;
        public static final int light_black_ = 2131427333;
        public static final int light_black_AA = 2131427334;
        public static final int light_gray = 2131427335;
        public static final int light_mx_background_color = 2131427395;
        public static final int light_mx_dialog_background_color = 2131427396;
        public static final int light_mx_dialog_shadow_color = 2131427397;
        public static final int light_mx_highlight_color = 2131427398;
        public static final int light_mx_hotspot_fill = 2131427399;
        public static final int light_mx_hotspot_stroke = 2131427400;
        public static final int light_mx_line_color = 2131427401;
        public static final int light_mx_menu_background_color = 2131427402;
        public static final int light_mx_text_disable_color = 2131427403;
        public static final int light_mx_text_edit_color = 2131427404;
        public static final int light_mx_text_highlight_color = 2131427405;
        public static final int light_mx_text_normal_color = 2131427406;
        public static final int light_mx_text_title_color = 2131427407;
        public static final int light_mx_title_bar_color = 2131427408;
        public static final int light_white_ = 2131427336;
        public static final int menu_bg = 2131427337;
        public static final int mx_black_transparent_60 = 2131427412;
        public static final int mx_black_transparent_80 = 2131427413;
        public static final int mx_black_transparent_90 = 2131427414;
        public static final int mx_draw_blue = 2131427415;
        public static final int mx_draw_gray = 2131427416;
        public static final int mx_draw_red = 2131427417;
        public static final int mx_draw_yellow = 2131427418;
        public static final int mx_white_transparent_60 = 2131427419;
        public static final int mx_white_transparent_80 = 2131427420;
        public static final int mx_white_transparent_90 = 2131427421;
        public static final int tab_bg = 2131427338;

        public static transient volatile IncrementalChange $change;

        public color() {
            initialize();
        }

        color(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(color instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$color"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$color;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case 1057323771:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$color"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class attr {

        public static final int mx_background_color = 2130772051;
        public static final int mx_btn_add_new = 2130772064;
        public static final int mx_btn_arrow_toggle = 2130772065;
        public static final int mx_btn_auto = 2130772066;
        public static final int mx_btn_back = 2130772067;
        public static final int mx_btn_camera = 2130772068;
        public static final int mx_btn_cancel = 2130772069;
        public static final int mx_btn_capture = 2130772070;
        public static final int mx_btn_circle = 2130772071;
        public static final int mx_btn_circle_clean = 2130772072;
        public static final int mx_btn_close = 2130772073;
        public static final int mx_btn_complete = 2130772074;
        public static final int mx_btn_continue = 2130772063;
        public static final int mx_btn_create = 2130772075;
        public static final int mx_btn_create_new = 2130772076;
        public static final int mx_btn_delete = 2130772105;
        public static final int mx_btn_delete_view_animation = 2130772077;
        public static final int mx_btn_draw_bar_arrow = 2130772078;
        public static final int mx_btn_draw_bar_blur = 2130772079;
        public static final int mx_btn_draw_bar_ellipse = 2130772080;
        public static final int mx_btn_draw_bar_note = 2130772081;
        public static final int mx_btn_draw_bar_pencil = 2130772082;
        public static final int mx_btn_draw_bar_rectangle = 2130772083;
        public static final int mx_btn_draw_bar_select = 2130772084;
        public static final int mx_btn_draw_bar_text = 2130772085;
        public static final int mx_btn_edit = 2130772086;
        public static final int mx_btn_game = 2130772087;
        public static final int mx_btn_go = 2130772088;
        public static final int mx_btn_guest = 2130772089;
        public static final int mx_btn_hotspot_complete = 2130772090;
        public static final int mx_btn_info = 2130772091;
        public static final int mx_btn_left_menu = 2130772092;
        public static final int mx_btn_list_divider = 2130772093;
        public static final int mx_btn_login = 2130772061;
        public static final int mx_btn_logout = 2130772094;
        public static final int mx_btn_manual = 2130772095;
        public static final int mx_btn_more = 2130772096;
        public static final int mx_btn_nav_back = 2130772097;
        public static final int mx_btn_next = 2130772098;
        public static final int mx_btn_pause = 2130772099;
        public static final int mx_btn_photo = 2130772100;
        public static final int mx_btn_planned_project = 2130772101;
        public static final int mx_btn_qtest = 2130772102;
        public static final int mx_btn_record = 2130772062;
        public static final int mx_btn_record_timer = 2130772106;
        public static final int mx_btn_record_timer_animation = 2130772107;
        public static final int mx_btn_redo = 2130772103;
        public static final int mx_btn_remove = 2130772104;
        public static final int mx_btn_resume = 2130772108;
        public static final int mx_btn_right_menu = 2130772109;
        public static final int mx_btn_save = 2130772110;
        public static final int mx_btn_start_playing = 2130772111;
        public static final int mx_btn_start_record = 2130772112;
        public static final int mx_btn_stop = 2130772113;
        public static final int mx_btn_stop_playing = 2130772114;
        public static final int mx_btn_stop_record = 2130772115;
        public static final int mx_btn_stt_local = 2130772116;
        public static final int mx_btn_stt_modify = 2130772117;
        public static final int mx_btn_timeline = 2130772118;
        public static final int mx_btn_toggle_arrow = 2130772119;
        public static final int mx_btn_toggle_blur = 2130772120;
        public static final int mx_btn_toggle_ellipse = 2130772121;
        public static final int mx_btn_toggle_note = 2130772122;
        public static final int mx_btn_toggle_on_off = 2130772127;
        public static final int mx_btn_toggle_pencil = 2130772123;
        public static final int mx_btn_toggle_rectangle = 2130772124;
        public static final int mx_btn_toggle_select = 2130772125;
        public static final int mx_btn_toggle_text = 2130772126;
        public static final int mx_btn_undo = 2130772128;
        public static final int mx_click_remove_id = 2130772044;
        public static final int mx_collapsed_height = 2130772028;
        public static final int mx_dialog_background_color = 2130772048;
        public static final int mx_dialog_background_shape = 2130772050;
        public static final int mx_dialog_shadow_color = 2130772049;
        public static final int mx_drag_enabled = 2130772038;
        public static final int mx_drag_handle_id = 2130772042;
        public static final int mx_drag_scroll_start = 2130772029;
        public static final int mx_drag_start_mode = 2130772041;
        public static final int mx_drop_animation_duration = 2130772037;
        public static final int mx_fling_handle_id = 2130772043;
        public static final int mx_float_alpha = 2130772034;
        public static final int mx_float_background_color = 2130772031;
        public static final int mx_highlight_color = 2130772055;
        public static final int mx_hotspot_background_color = 2130772046;
        public static final int mx_hotspot_stroke_color = 2130772047;
        public static final int mx_line_color = 2130772054;
        public static final int mx_max_drag_scroll_speed = 2130772030;
        public static final int mx_menu_background_color = 2130772053;
        public static final int mx_remove_animation_duration = 2130772036;
        public static final int mx_remove_enabled = 2130772040;
        public static final int mx_remove_mode = 2130772032;
        public static final int mx_shape_corner_background = 2130772129;
        public static final int mx_shape_corner_title_bar = 2130772130;
        public static final int mx_shape_large_pie_background = 2130772131;
        public static final int mx_shape_round_edit_text = 2130772132;
        public static final int mx_shape_screen_count_background = 2130772134;
        public static final int mx_shape_small_pie_background = 2130772133;
        public static final int mx_slide_shuffle_speed = 2130772035;
        public static final int mx_sort_enabled = 2130772039;
        public static final int mx_text_disable_color = 2130772057;
        public static final int mx_text_edit_color = 2130772059;
        public static final int mx_text_highlight_color = 2130772060;
        public static final int mx_text_normal_color = 2130772056;
        public static final int mx_text_title_color = 2130772058;
        public static final int mx_title_bar_color = 2130772052;
        public static final int mx_track_drag_sort = 2130772033;
        public static final int mx_use_default_controller = 2130772045;

        public static transient volatile IncrementalChange $change;

        public attr() {
            initialize();
        }

        attr(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(attr instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$attr"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$attr;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case 523040583:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$attr"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class array {

        public static final int CountryCodes = 2131230727;

        public static transient volatile IncrementalChange $change;

        public array() {
            initialize();
        }

        array(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(array instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$array"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$array;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case 1946440433:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$array"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class animator {

        public static final int mx_fragment_slide_left_enter = 2131034112;
        public static final int mx_fragment_slide_left_exit = 2131034113;
        public static final int mx_fragment_slide_right_enter = 2131034114;
        public static final int mx_fragment_slide_right_exit = 2131034115;

        public static transient volatile IncrementalChange $change;

        public animator() {
            initialize();
        }

        animator(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(animator instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$animator"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$animator;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case 1127259581:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$animator"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class anim {

        public static final int move_left_in_activity = 2130968577;
        public static final int move_left_out_activity = 2130968578;
        public static final int move_right_in_activity = 2130968579;
        public static final int move_right_out_activity = 2130968580;
        public static final int rotate_around_center_point = 2130968581;

        public static transient volatile IncrementalChange $change;

        public anim() {
            initialize();
        }

        anim(Object[] instant$args, InstantReloadException instantReloadException) {
            initialize(instant$args, instantReloadException);
        }

        // Forwards Instant Run calls to the java.lang.Object methods of the given instance.
        public static Object access$super(anim instance, String name, Object... args) {
            try {
                Object result;
                switch (name.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/peltetia/mexplorer/R$anim"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Lets an Instant Run patch take over construction.
        private void initialize() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] initargs = new Object[1];
                initargs[0] = initargs;
                initialize((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initargs), null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltetia/mexplorer/R$anim;)V", new Object[]{this});
            }
        }

        private void initialize(Object[] instant$args, InstantReloadException instantReloadException) {
            String string = (String) instant$args[0];
            switch (string.hashCode()) {
                case -1968665286:
                    break;
                case -826552473:
                    initialize();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", string, Integer.valueOf(string.hashCode()), "com/peltetia/mexplorer/R$anim"));
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
