package unnamed;

import android.content.Context;

/** Gives the picker the app context it was built over. */
public final class AppContextSource {

    private final AppContext appContext;

    public AppContextSource(Context context) {
        this.appContext = new AppContext(new ContextHolder(context));
    }

    public AppContext getAppContext() {
        return appContext;
    }
}
