/*
 * Empty class with no fields or methods in this package.
 */
package com.aldanor.baby.statistic;

public class AttributeStatistic {
}
