// Stand-in for Forge 14.23 (stubs/, see README): finds @SubscribeEvent handlers and posts events to them.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final Map<Object, List<Handler>> listeners = new IdentityHashMap<>();

    private static class Handler {
        final Object owner;
        final Method method;
        final Class<?> eventType;
        final Type genericType;
        final EventPriority priority;

        Handler(Object owner, Method method, SubscribeEvent annotation) {
            this.owner = owner;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            Type param = method.getGenericParameterTypes()[0];
            this.genericType = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            this.priority = annotation.priority();
        }
    }

    /** An object registered twice keeps one set of handlers. */
    public void register(Object target) {
        if (listeners.containsKey(target)) return;
        List<Handler> handlers = new ArrayList<>();
        // Only an instance's public methods are scanned; given a Class, Forge 1.12 registers its
        // static handlers, which this does not.
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent annotation = findAnnotation(target.getClass(), method);
            if (annotation != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(target, method, annotation));
            }
        }
        listeners.put(target, handlers);
    }

    /** The annotation may stand on the method or on the one it overrides. */
    private static SubscribeEvent findAnnotation(Class<?> type, Method method) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                SubscribeEvent annotation = c.getDeclaredMethod(method.getName(), method.getParameterTypes()).getAnnotation(SubscribeEvent.class);
                if (annotation != null) return annotation;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    public boolean post(Event event) {
        List<Handler> handlers = new ArrayList<>();
        for (List<Handler> list : new ArrayList<>(listeners.values())) {
            for (Handler handler : list) {
                if (handler.eventType.isInstance(event) && (!(event instanceof GenericEvent) || handler.genericType == null
                        || handler.genericType == ((GenericEvent<?>) event).getGenericType())) {
                    handlers.add(handler);
                }
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.priority));
        for (Handler handler : handlers) {
            try {
                handler.method.invoke(handler.owner, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Exception in event handler " + handler.method, e.getCause());
            }
        }
        // Always false here; Forge returns whether the event was canceled.
        return false;
    }
}
