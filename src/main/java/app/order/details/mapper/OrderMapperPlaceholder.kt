/*
 * An empty class with no fields, methods or behavior.
 */
package app.order.details.mapper

class OrderMapperPlaceholder
