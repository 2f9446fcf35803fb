/*
 * Declares an empty public class with no fields or methods.
 */
package resources;

public class TravelLogger {
}
