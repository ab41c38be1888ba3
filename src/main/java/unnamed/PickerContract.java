package unnamed;

import android.content.Intent;

import java.io.Serializable;

/** Turns a picker request into an intent and the intent's result into a PickerResult. */
public interface PickerContract {

    Intent createIntent(ContractContext context, Serializable options);

    Object parseResult(Serializable options, int resultCode, Intent intent);
}
