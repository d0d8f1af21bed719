package dev.isxander.yacl3.api.controller;

/**
 * Stand-in for YACL's controller: how an option takes a value that a user gives it.
 */
public interface ControllerBuilder<T> {
    
    // The value the option holds when the user asks for the given one
    T fit(T value);
}
