// Host editor stand-in.
package ly.img.android.pesdk.backend.model.state.manager;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class StateHandler implements SettingsHolderInterface {
    private static final Map<Context, StateHandler> HANDLERS = new WeakHashMap<>();
    private final Map<Class<?>, Object> models = new HashMap<>();

    public StateHandler(Context context) {
        HANDLERS.put(context, this);
    }

    public static StateHandler findInViewContext(Context context) {
        return HANDLERS.get(context);
    }

    public <T> T getStateModel(Class<T> type) {
        return getSettingsModel(type);
    }

    public <T> T getSettingsModel(Class<T> type) {
        Object model = models.get(type);
        if (model == null) {
            try {
                type.getConstructor(StateHandler.class);
                model = createLayerSettingsModel(type, this);
            } catch (NoSuchMethodException e) {
                model = createLayerSettingsModel(type);
            }
            models.put(type, model);
        }
        return type.cast(model);
    }

    public <T> T createLayerSettingsModel(Class<T> type, Object... args) {
        try {
            return type.getConstructor(Arrays.stream(args).map(Object::getClass).toArray(Class[]::new)).newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
