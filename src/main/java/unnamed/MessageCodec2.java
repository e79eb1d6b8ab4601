/*
 * Holds one shared Flutter StandardMethodCodec that encodes values through StateMessageCodec,
 * exposed as a field and a getter.
 */
package unnamed;

import io.flutter.plugin.common.StandardMethodCodec;

import androidx.annotation.NonNull;

public final class MessageCodec2 {
    @NonNull
    public static final StandardMethodCodec codec = new StandardMethodCodec(new StateMessageCodec());

    @NonNull
    public static final StandardMethodCodec getCodec() {
        return codec;
    }

}
