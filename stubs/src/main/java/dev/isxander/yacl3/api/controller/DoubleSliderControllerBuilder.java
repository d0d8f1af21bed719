package dev.isxander.yacl3.api.controller;

import java.math.BigDecimal;

import dev.isxander.yacl3.api.Option;

/**
 * Stand-in for YACL's decimal slider. A value is moved onto the nearest step from the lower end,
 * then into the range.
 */
public class DoubleSliderControllerBuilder implements ControllerBuilder<Double> {
    
    private double min;
    private double max;
    private double step;
    
    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        return new DoubleSliderControllerBuilder();
    }
    
    public DoubleSliderControllerBuilder range(Double min, Double max) {
        this.min = min;
        this.max = max;
        return this;
    }
    
    public DoubleSliderControllerBuilder step(Double step) {
        this.step = step;
        return this;
    }
    
    @Override
    public Double fit(Double value) {
        // Counted in decimal so that 9 steps of 0.05 give 0.45 and not 0.45000000000000007
        BigDecimal steps = BigDecimal.valueOf(Math.round((value - min) / step));
        double snapped = BigDecimal.valueOf(min).add(BigDecimal.valueOf(step).multiply(steps)).doubleValue();
        return Math.min(max, Math.max(min, snapped));
    }
}
