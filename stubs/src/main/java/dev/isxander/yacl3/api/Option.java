package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for YACL's option. The screen edits a pending value, read from the binding's getter
 * when the option is built; saving hands a changed pending value to the binding's setter. An
 * option that is not available is greyed out and refuses every change.
 */
public class Option<T> {
    
    private final Component name;
    private final OptionDescription description;
    private final boolean available;
    private final T defaultValue;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private final ControllerBuilder<T> controller;
    private T pendingValue;
    
    private Option(Builder<T> builder) {
        this.name = builder.name;
        this.description = builder.description;
        this.available = builder.available;
        this.defaultValue = builder.defaultValue;
        this.getter = builder.getter;
        this.setter = builder.setter;
        this.controller = builder.controller.apply(this);
        this.pendingValue = getter.get();
    }
    
    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }
    
    public Component name() {
        return name;
    }
    
    public OptionDescription description() {
        return description;
    }
    
    public boolean available() {
        return available;
    }
    
    public T pendingValue() {
        return pendingValue;
    }
    
    /**
     * What a user does on the screen. Refused, returning false, when the option is greyed out;
     * otherwise the controller fits the value (a slider into its range and onto its step).
     */
    public boolean requestSet(T value) {
        if (!available) return false;
        pendingValue = controller.fit(value);
        return true;
    }
    
    // The reset button: the binding's default becomes the pending value
    public boolean requestSetDefault() {
        return requestSet(defaultValue);
    }
    
    // Hands the pending value to the binding's setter when it differs from what the getter reads
    public void applyValue() {
        if (!pendingValue.equals(getter.get())) setter.accept(pendingValue);
    }
    
    public static class Builder<T> {
        
        private Component name;
        private OptionDescription description;
        private boolean available = true;
        private T defaultValue;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;
        
        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }
        
        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }
        
        public Builder<T> available(boolean available) {
            this.available = available;
            return this;
        }
        
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.defaultValue = defaultValue;
            this.getter = getter;
            this.setter = setter;
            return this;
        }
        
        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }
        
        public Option<T> build() {
            return new Option<>(this);
        }
    }
}
