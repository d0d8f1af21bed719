package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Stand-in for YACL's whole-number slider. A value is moved onto the nearest step from the lower
 * end, then into the range.
 */
public class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    
    private int min;
    private int max;
    private int step;
    
    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder();
    }
    
    public IntegerSliderControllerBuilder range(Integer min, Integer max) {
        this.min = min;
        this.max = max;
        return this;
    }
    
    public IntegerSliderControllerBuilder step(Integer step) {
        this.step = step;
        return this;
    }
    
    @Override
    public Integer fit(Integer value) {
        int snapped = min + Math.round((float) (value - min) / step) * step;
        return Math.min(max, Math.max(min, snapped));
    }
}
