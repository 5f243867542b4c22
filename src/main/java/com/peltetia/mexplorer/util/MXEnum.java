/*
 * Groups the SDK's enums, most of which pair each constant with a fixed int code held in a private
 * field set by the constructor and returned by intValue. Where a static fromInt exists, it
 * reverses that mapping with a switch and sends unknown codes to a fallback constant. Every such
 * round trip, intValue then fromInt, returns the same constant, including the Invalid ones.
 * MXWidgetState has codes but no fromInt. MXSessionState has no codes at all.
 */
package com.peltetia.mexplorer.util;

/**
 * Collection of enum need for entire SDK
 *
 */
public class MXEnum {

    /**
     * Codes run 0 to 5 in declaration order, and this enum has no fromInt to turn a stored code
     * back into a state.
     */
    public enum MXWidgetState {
        IdleOrNew(0),
        Recording(1),
        RecodingToEdit(2),
        Paused(3),
        PausedToEdit(4),
        Stopped(5);

        private int value;

        MXWidgetState(int val) {
            this.value = val;
        }

        public int intValue() {
            return value;
        }
    }

    /**
     * Codes are unique: Invalid is -1, the gesture and drawing types fill 0 to 25, and Note sits
     * apart at 99, so 26 to 98 are unused.
     */
    public enum MXAnnotationType {
        Invalid (-1),
        Select (0),
        Arrow (1),
        Pencil (2),
        Rectangle (3),
        Ellipse (4),
        Blackout (5),
        TextBox (6),
        Tap (7),
        DoubleTap (8),
        LongPress (9),
        PanLeft (10),
        PanRight (11),
        PanUp (12),
        PanDown (13),
        SwipeLeft (14),
        SwipeRight (15),
        SwipeUp (16),
        SwipeDown (17),
        PinchIn (18),
        PinchOut (19),
        CheckOn (20),
        CheckOff (21),
        InputText (22),
        ChangeValue (23),
        Action (24),
        Audio (25),
        Note (99);

        /**
         * The -1 initializer is always overwritten, since every constant passes its own code to
         * the constructor.
         */
        private int value = -1;

        MXAnnotationType(int val) {
            this.value = val;
        }

        /**
         * Any code outside 0 to 25 and 99, including -1, falls to default and yields Invalid. For
         * example, fromInt(7) returns Tap, while fromInt(26) returns Invalid.
         */
        public static MXAnnotationType fromInt(int anno) {
            switch (anno) {
                case 0:
                    return Select;

                case 1:
                    return Arrow;

                case 2:
                    return Pencil;

                case 3:
                    return Rectangle;

                case 4:
                    return Ellipse;

                case 5:
                    return Blackout;

                case 6:
                    return TextBox;

                case 7:
                    return Tap;

                case 8:
                    return DoubleTap;

                case 9:
                    return LongPress;

                case 10:
                    return PanLeft;

                case 11:
                    return PanRight;

                case 12:
                    return PanUp;

                case 13:
                    return PanDown;

                case 14:
                    return SwipeLeft;

                case 15:
                    return SwipeRight;

                case 16:
                    return SwipeUp;

                case 17:
                    return SwipeDown;

                case 18:
                    return PinchIn;

                case 19:
                    return PinchOut;

                case 20:
                    return CheckOn;

                case 21:
                    return CheckOff;

                case 22:
                    return InputText;

                case 23:
                    return ChangeValue;

                case 24:
                    return Action;

                case 25:
                    return Audio;

                case 99:
                    return Note;

                default:
                    return Invalid;
            }

        }

        public int intValue() {
            return value;
        }

    }

    /**
     * Names count from one while codes count from zero, so Three has code 2. Invalid keeps -1 as
     * its code.
     */
    public enum MXAnchorPointPosition {
        Invalid (-1),
        One (0),
        Two (1),
        Three (2),
        Four (3),
        Five (4),
        Six (5),
        Seven (6),
        Eight (7);

        private int value = -1;

        MXAnchorPointPosition(int val) {
            this.value = val;
        }

        /**
         * Codes 0 to 7 map back to One through Eight; any other value, such as 8 or -1, yields
         * Invalid.
         */
        public static  MXAnchorPointPosition fromInt(int val) {
            switch (val) {
                case 0:
                    return One;
                case 1:
                    return Two;
                case 2:
                    return Three;
                case 3:
                    return Four;
                case 4:
                    return Five;
                case 5:
                    return Six;
                case 6:
                    return Seven;
                case 7:
                    return Eight;
                default:
                    return Invalid;
            }
        }

        public int intValue() {
            return value;
        }
    }

    public enum MXLoginMode {
        MXLoginModeNormal (0),
        MXLoginModeSSO (1);

        private int value = 0;

        MXLoginMode(int val) {
            this.value = val;
        }

        public static MXLoginMode fromInt(int val) {
            // Only exactly 1 yields MXLoginModeSSO; every other value, such as 2 or -1, falls back
            // to MXLoginModeNormal.
            return (val == 1) ? MXLoginModeSSO : MXLoginModeNormal;
        }

        public int intValue() {
            return value;
        }
    }

    public enum MXGridType {
        NoGrid(0),
        Diagonal(1),
        Column(2),
        Row(3),
        Square(4);

        private int value;

        MXGridType(int value) {
            this.value = value;
        }

        /**
         * Unknown codes such as 5 or -1 return NoGrid, the same constant as code 0, so a bad code
         * cannot be told apart from an explicit NoGrid afterwards.
         */
        public static MXGridType fromInt(int i) {
            switch (i) {
                case 1:
                    return Diagonal;
                case 2:
                    return Column;
                case 3:
                    return Row;
                case 4:
                    return Square;
                case 0:
                default:
                    return NoGrid;
            }
        }
        public int intValue() {
            return this.value;
        }
        }

    /**
     * Uses the same 0 to 4 code scheme as MXSessionStatus below, with Create as code 0.
     */
    public enum MXScreenStatus {
        MXScreenStatusCreate (0),
        MXScreenStatusUpdate (1),
        MXScreenStatusDelete (2),
        MXScreenStatusUploaded(3),
        MXScreenStatusCompleted(4);

        private int value = 0;

        MXScreenStatus(int val) {
            this.value = val;
        }

        /**
         * Code 0 and any code outside 1 to 4 reach MXScreenStatusCreate; for example, fromInt(9)
         * returns MXScreenStatusCreate.
         */
        public static MXScreenStatus fromInt(int val) {
            switch (val) {
                case 1:
                    return MXScreenStatusUpdate;

                case 2:
                    return MXScreenStatusDelete;

                case 3:
                    return MXScreenStatusUploaded;

                case 4:
                    return MXScreenStatusCompleted;

                case 0:
                default:
                    return MXScreenStatusCreate;
            }
        }

        public int intValue() {
            return value;
        }
    }

    /**
     * Carries no explicit code, so only name and ordinal identify each state, and reordering the
     * constants changes their ordinals.
     */
    public enum MXSessionState {
        MXSessionStateNew,
        MXSessionStateRecording,
        MXSessionStateStopping,
        MXSessionStateRecordingAudio
    }

    public enum MXSessionStatus {
        MXSessionStatusCreate (0),
        MXSessionStatusUpdate (1),
        MXSessionStatusDelete(2),
        MXSessionStatusUploaded (3),
        MXSessionStatusCompleted (4);

        private int value = 0;

        MXSessionStatus(int val) {
            this.value = val;
        }

        /**
         * As with MXScreenStatus, code 0 and anything outside 1 to 4, such as -1, map to
         * MXSessionStatusCreate.
         */
        public static MXSessionStatus fromInt(int val) {
            switch (val) {
                case 1:
                    return MXSessionStatusUpdate;

                case 2:
                    return MXSessionStatusDelete;

                case 3:
                    return MXSessionStatusUploaded;

                case 4:
                    return MXSessionStatusCompleted;

                case 0:
                default:
                    return MXSessionStatusCreate;
            }
        }

        public int intValue() {
            return value;
        }
    }

    public enum MXTheme {
        MXThemeDark(0),
        MXThemeLight (1);

        /**
         * Unlike the other numbered enums here, the code field is final, so it cannot change after
         * construction.
         */
        private final int value;
        MXTheme(int val) {
            this.value = val;
        }

        /**
         * Any value but 1 gives MXThemeDark, so dark is the fallback. The alert helper likewise
         * picks its light style only when the configured theme is MXThemeLight.
         */
        public static MXTheme fromInt(int val) {
            switch (val) {
                case 1:
                    return MXThemeLight;
                case 0:
                default:
                    return MXThemeDark;
            }
        }

        public int intValue() {
            return value;
        }
    }
}
