// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Callback of {@code PostRequest.execute(CallBack)}. All four methods run on the main thread:
 * onStart when the request is started, then either onSuccess followed by onCompleted, or onError.
 *
 * <p>The body is delivered as T: as is when T is String (or cannot be determined), otherwise parsed
 * from JSON with Gson. T is read from the type arguments of the concrete (usually anonymous) subclass.
 */
public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /**
     * The type T stands for in this callback's class, or String.class when it cannot be resolved
     * (raw use or a type variable left open).
     */
    public Type getType() {
        Type resolved = resolveTypeArgument(getClass(), CallBack.class, 0);
        if (resolved == null || resolved instanceof TypeVariable) {
            return String.class;
        }
        return resolved;
    }

    /**
     * Walks the superclass chain of {@code start} up to {@code target}, substituting type variables
     * on the way, and returns the {@code index}-th type argument given to {@code target}.
     */
    static Type resolveTypeArgument(Class<?> start, Class<?> target, int index) {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> current = start;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superClass == null) {
                return null;
            }
            Map<TypeVariable<?>, Type> next = new HashMap<>();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] params = superClass.getTypeParameters();
                for (int i = 0; i < params.length && i < args.length; i++) {
                    next.put(params[i], substitute(args[i], bindings));
                }
            }
            if (superClass == target) {
                TypeVariable<?>[] params = target.getTypeParameters();
                return index < params.length ? next.get(params[index]) : null;
            }
            bindings = next;
            current = superClass;
        }
        return null;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            return bound != null ? bound : type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments();
            Type[] resolved = new Type[args.length];
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                resolved[i] = substitute(args[i], bindings);
                changed |= resolved[i] != args[i];
            }
            if (!changed) {
                return p;
            }
            return com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(
                    p.getOwnerType(), p.getRawType(), resolved);
        }
        if (type instanceof GenericArrayType) {
            Type component = substitute(((GenericArrayType) type).getGenericComponentType(), bindings);
            return com.google.gson.internal.$Gson$Types.arrayOf(component);
        }
        return type;
    }
}
