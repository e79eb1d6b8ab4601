/*
 * Gathers the SDK's Android resource ids into nested holder classes, each field copying one value
 * from the generated R class so other code can read ids by group. The holders have no methods and
 * no instance state, and every field is public static final. Most groups hold one kind of
 * resource: theme attributes, styleable arrays with their indexes, strings, drawables, view ids,
 * layouts, raw audio, string arrays or styles. Some kinds appear in more than one group, and the
 * group names do not always match what the fields hold.
 */
package com.lorririo.sdk;

/** The SDK's resources, in the groups its code reads them by. */
public final class ResourceIds {
    /**
     * Every field here is an R.attr id, which names a theme attribute and not a value. Resolve it
     * against a Theme, for example with resolveAttribute, to get the value the current theme sets.
     */
    public static final class AttrIds2 {
        public static final int compactLayout = R.attr.lorririoCompactLayout;
        public static final int sdkTheme = R.attr.lorririoSdkTheme;
        public static final int showProgressDialog = R.attr.lorririoShowProgressDialog;
    }

    /**
     * Holds two styleable arrays and the per-attribute indexes that go with them. An index is a
     * position inside its own array and only means something in the TypedArray obtained with that
     * array.
     */
    public static final class AttrIds3 {
        /**
         * The LorririoStyledView_ fields from here through attrTitleColor are positions in
         * attrSet. Read them from a TypedArray built from attrSet, such as one from
         * obtainStyledAttributes(set, attrSet). Used with the array from attrSet080, the same
         * number would select an unrelated attribute or fall out of range.
         */
        public static final int attrAccentColor = R.styleable.LorririoStyledView_lorririoAccentColor;
        public static final int attrAlignment = R.styleable.LorririoStyledView_lorririoAlignment;
        public static final int attrBackgroundColor = R.styleable.LorririoStyledView_lorririoBackgroundColor;
        public static final int attrBackgroundResource = R.styleable.LorririoStyledView_lorririoBackgroundResource;
        public static final int attrBitmapResource = R.styleable.LorririoStyledView_lorririoBitmapResource;
        public static final int attrBorderColor = R.styleable.LorririoStyledView_lorririoBorderColor;
        public static final int attrDividerColor = R.styleable.LorririoStyledView_lorririoDividerColor;
        public static final int attrErrorColor = R.styleable.LorririoStyledView_lorririoErrorColor;
        public static final int attrFocusColor = R.styleable.LorririoStyledView_lorririoFocusColor;
        public static final int attrFontLatin = R.styleable.LorririoStyledView_lorririoFontLatin;
        public static final int attrFontOther = R.styleable.LorririoStyledView_lorririoFontOther;
        public static final int attrHighlightColor = R.styleable.LorririoStyledView_lorririoHighlightColor;
        public static final int attrHintColor = R.styleable.LorririoStyledView_lorririoHintColor;
        public static final int attrIconResource = R.styleable.LorririoStyledView_lorririoIconResource;
        public static final int attrLabel = R.styleable.LorririoStyledView_lorririoLabel;
        public static final int attrLetterSpacing = R.styleable.LorririoStyledView_lorririoLetterSpacing;
        public static final int attrLineSpacing = R.styleable.LorririoStyledView_lorririoLineSpacing;
        public static final int attrPosition = R.styleable.LorririoStyledView_lorririoPosition;
        public static final int attrSelectionColor = R.styleable.LorririoStyledView_lorririoSelectionColor;
        public static final int attrSeparatorColor = R.styleable.LorririoStyledView_lorririoSeparatorColor;
        /**
         * The attribute array for the styled views. It is the argument that turns the attr…
         * indexes in this group into readable TypedArray slots.
         */
        public static final int[] attrSet = R.styleable.LorririoStyledView;
        /**
         * The attribute array for the countdown view. Only fontAttr, ringColorAttr,
         * strokeWidthAttr, textColorAttr and textSizeAttr index into it.
         */
        public static final int[] attrSet080 = R.styleable.LorririoCountdownView;
        public static final int attrShadowColor = R.styleable.LorririoStyledView_lorririoShadowColor;
        public static final int attrShape = R.styleable.LorririoStyledView_lorririoShape;
        public static final int attrSubtitleColor = R.styleable.LorririoStyledView_lorririoSubtitleColor;
        public static final int attrTextColor = R.styleable.LorririoStyledView_lorririoTextColor;
        public static final int attrTextSize = R.styleable.LorririoStyledView_lorririoTextSize;
        public static final int attrTitleColor = R.styleable.LorririoStyledView_lorririoTitleColor;
        /**
         * The countdown indexes begin here and go with attrSet080, not attrSet. They happen to sit
         * among the attrSet indexes only because the fields are listed alphabetically.
         */
        public static final int fontAttr = R.styleable.LorririoCountdownView_lorririoFont;
        public static final int ringColorAttr = R.styleable.LorririoCountdownView_lorririoRingColor;
        public static final int strokeWidthAttr = R.styleable.LorririoCountdownView_lorririoStrokeWidth;
        public static final int textColorAttr = R.styleable.LorririoCountdownView_lorririoCountdownTextColor;
        public static final int textSizeAttr = R.styleable.LorririoCountdownView_lorririoCountdownTextSize;
    }

    /**
     * String resource ids, to be turned into text with Context.getString or Resources.getString.
     * Both plain messages and button captions live here, including ids for the PIN and credentials
     * dialogs.
     */
    public static final class DialogStrings {
        public static final int alternateDue = R.string.lorririo_alternateDue;
        public static final int alternateTitle = R.string.lorririo_alternateTitle;
        public static final int biometricPromptTitle = R.string.lorririo_biometricPromptTitle;
        public static final int button_accept = R.string.lorririo_button_accept;
        public static final int button_cancel = R.string.lorririo_button_cancel;
        public static final int credentials_dialog_title = R.string.lorririo_credentials_dialog_title;
        public static final int defaultName = R.string.lorririo_defaultName;
        /**
         * The numeric suffixes on these error fields are kept exactly as the resource names give
         * them. Nothing in this class links a code number to a field.
         */
        public static final int error_22016 = R.string.lorririo_error_22016;
        public static final int error_22018 = R.string.lorririo_error_22018;
        public static final int error_22021 = R.string.lorririo_error_22021;
        public static final int error_5021 = R.string.lorririo_error_5021;
        public static final int error_9001 = R.string.lorririo_error_9001;
        public static final int error_9002 = R.string.lorririo_error_9002;
        public static final int error_9003 = R.string.lorririo_error_9003;
        public static final int error_9004 = R.string.lorririo_error_9004;
        public static final int error_9005 = R.string.lorririo_error_9005;
        public static final int error_9006 = R.string.lorririo_error_9006;
        public static final int error_9007 = R.string.lorririo_error_9007;
        public static final int error_9008 = R.string.lorririo_error_9008;
        public static final int error_9009 = R.string.lorririo_error_9009;
        public static final int error_9010 = R.string.lorririo_error_9010;
        public static final int error_9011 = R.string.lorririo_error_9011;
        public static final int error_9012 = R.string.lorririo_error_9012;
        public static final int error_9013 = R.string.lorririo_error_9013;
        public static final int error_9014 = R.string.lorririo_error_9014;
        public static final int error_9015 = R.string.lorririo_error_9015;
        public static final int error_9016 = R.string.lorririo_error_9016;
        public static final int error_9017 = R.string.lorririo_error_9017;
        public static final int error_9018 = R.string.lorririo_error_9018;
        public static final int error_9019 = R.string.lorririo_error_9019;
        public static final int error_9020 = R.string.lorririo_error_9020;
        public static final int error_9021 = R.string.lorririo_error_9021;
        public static final int error_9022 = R.string.lorririo_error_9022;
        public static final int error_9023 = R.string.lorririo_error_9023;
        public static final int error_9024 = R.string.lorririo_error_9024;
        public static final int error_9025 = R.string.lorririo_error_9025;
        public static final int error_9026 = R.string.lorririo_error_9026;
        public static final int error_9027 = R.string.lorririo_error_9027;
        public static final int error_9028 = R.string.lorririo_error_9028;
        public static final int error_9029 = R.string.lorririo_error_9029;
        /**
         * The numbered error strings do not form one run. They go from 9001 to 9029, then pick up
         * again at 9038 through 9042, alongside 5021, 22016, 22018 and 22021. Code that turns an
         * error code into one of these fields therefore has to handle codes that have no entry
         * here.
         */
        public static final int error_9038 = R.string.lorririo_error_9038;
        public static final int error_9039 = R.string.lorririo_error_9039;
        public static final int error_9040 = R.string.lorririo_error_9040;
        public static final int error_9041 = R.string.lorririo_error_9041;
        public static final int error_9042 = R.string.lorririo_error_9042;
        /**
         * Unlike the other error strings, this one is named as a format. When it is resolved, the
         * caller supplies the arguments to getString.
         */
        public static final int error_code_format = R.string.lorririo_error_code_format;
        public static final int error_default = R.string.lorririo_error_default;
        public static final int error_invalid_pin = R.string.lorririo_error_invalid_pin;
        public static final int error_title = R.string.lorririo_error_title;
        public static final int initError = R.string.lorririo_initError;
        public static final int list_last_separator = R.string.lorririo_list_last_separator;
        public static final int pin_dialog_title = R.string.lorririo_pin_dialog_title;
        public static final int pin_error_message = R.string.lorririo_pin_error_message;
        public static final int pin_message_default = R.string.lorririo_pin_message_default;
        public static final int pin_message_format = R.string.lorririo_pin_message_format;
        public static final int pin_message_option_one = R.string.lorririo_pin_message_option_one;
        public static final int pin_message_option_two = R.string.lorririo_pin_message_option_two;
        /**
         * progressTitle and progress_title are two separate string resources with their own ids.
         * Changing the text of one leaves the other as it was.
         */
        public static final int progressTitle = R.string.lorririo_progressTitle;
        public static final int progress_title = R.string.lorririo_progress_title;
        public static final int shareChooserTitle = R.string.lorririo_shareChooserTitle;
        public static final int shareFailed = R.string.lorririo_shareFailed;
        public static final int shareMessage = R.string.lorririo_shareMessage;
    }

    /**
     * Drawable resource ids, to be loaded with getDrawable or set directly on an ImageView.
     */
    public static final class Drawables {
        public static final int qrAnimation = R.drawable.lorririo_qr_animation;
        public static final int qrLogo = R.drawable.lorririo_qr_logo;
    }

    /**
     * View ids for lookups with findViewById. They only find a view in a hierarchy inflated from a
     * layout that declares that id.
     */
    public static final class IdValues {
        public static final int barcodeScannerView = R.id.lorririo_barcode_scanner_view;
        public static final int dateText = R.id.lorririo_date_text;
        public static final int dueText = R.id.lorririo_due_text;
        public static final int peekAnchor = R.id.lorririo_peek_anchor;
        public static final int primaryButton = R.id.lorririo_primary_button;
        public static final int qrImage = R.id.lorririo_qr_image;
        public static final int secondaryButton = R.id.lorririo_secondary_button;
        public static final int sheetContent = R.id.lorririo_sheet_content;
        public static final int statusText = R.id.lorririo_status_text;
        public static final int ticketPager = R.id.lorririo_ticket_pager;
        public static final int titleText = R.id.lorririo_title_text;
    }

    /**
     * A layout resource id for inflation. It is kept apart from the Layouts group below.
     */
    public static final class LayoutIds2 {
        public static final int barcodeLayout = R.layout.lorririo_barcode;
    }

    /**
     * These layout ids are passed to LayoutInflater or setContentView. The view ids in IdValues
     * and ViewIds are then looked up inside the resulting view trees.
     */
    public static final class Layouts {
        public static final int dialog_credentials = R.layout.lorririo_dialog_credentials;
        public static final int dialog_pin = R.layout.lorririo_dialog_pin;
        public static final int receiptSheet = R.layout.lorririo_receipt_sheet;
    }

    /**
     * Holds a raw resource id, opened as a stream with Resources.openRawResource or passed to
     * media APIs that take a raw id.
     */
    public static final class ResourceIdsGroupOne {
        public static final int sound = R.raw.lorririo_sound;
    }

    /**
     * Although the group name says nothing of drawables, this field holds a drawable id, just like
     * the ids in Drawables.
     */
    public static final class ResourceIdsGroupTwo {
        public static final int soundAnimation = R.drawable.lorririo_sound_animation;
    }

    /**
     * A string-array resource id, read with Resources.getStringArray. The array's order and length
     * come from the resource definition and are not fixed here.
     */
    public static final class StringArrays {
        public static final int pin_method_names = R.array.lorririo_pin_method_names;
    }

    /**
     * Despite the group name, both fields are R.style ids, used as themes or styles, for example
     * when building a dialog. They are not string ids, so passing them to getString would fail or
     * return unrelated text.
     */
    public static final class StringIds {
        public static final int dialogTheme = R.style.Lorririo_Dialog;
        /**
         * Holds the sheet dialog style. The field name is kept as it stands.
         */
        public static final int stringId2131887008 = R.style.Lorririo_SheetDialog;
    }

    /**
     * Like AttrIds2, this group holds an R.attr id. It has to be resolved against a theme to get
     * the actual fill value.
     */
    public static final class ThemeAttrIds {
        public static final int fillColorAttr = R.attr.lorririoFillColor;
    }

    /**
     * These are also R.id view ids, the same kind as IdValues. They are found with findViewById
     * inside views inflated from the dialog layouts.
     */
    public static final class ViewIds {
        public static final int dialog_info = R.id.lorririo_dialog_info;
        public static final int password_input = R.id.lorririo_password_input;
        public static final int pin_input = R.id.lorririo_pin_input;
        public static final int pin_message = R.id.lorririo_pin_message;
        public static final int progress = R.id.lorririo_progress;
        public static final int user_input = R.id.lorririo_user_input;
    }
}
