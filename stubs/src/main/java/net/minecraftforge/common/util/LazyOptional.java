// Stand-in for Forge 47's LazyOptional (not the real class): a value resolved on first use, valid
// until invalidated; its listeners run once, when it is invalidated.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<T> supplier;
    private T resolved;
    private boolean isValid = true;
    private final List<Consumer<LazyOptional<T>>> listeners = new ArrayList<>();

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return supplier != null && isValid;
    }

    private T resolve() {
        if (resolved == null) {
            resolved = supplier.get();
        }
        return resolved;
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        if (!isPresent()) {
            return empty();
        }
        // The mapper runs at once on the resolved value, unlike Forge, where map defers it until
        // the mapped optional is used.
        U mapped = mapper.apply(resolve());
        return of(() -> mapped);
    }

    public T orElse(T other) {
        return isPresent() ? resolve() : other;
    }

    public void addListener(Consumer<LazyOptional<T>> listener) {
        if (isPresent()) {
            listeners.add(listener);
        } else {
            listener.accept(this);
        }
    }

    public void invalidate() {
        if (isValid) {
            isValid = false;
            List<Consumer<LazyOptional<T>>> toRun = new ArrayList<>(listeners);
            listeners.clear();
            toRun.forEach(listener -> listener.accept(this));
        }
    }
}
