/*
 * Renders an object's non-static fields as "{ name = value, ... }" by reflection, nesting into
 * non-JDK objects while depth exceeds one.
 */
package com.comphenix.protocol.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Stand-in for ProtocolLib's PrettyPrinter.
 */
public class PrettyPrinter {

	public interface ObjectPrinter {

		boolean print(StringBuilder output, Object value);

	}

	/** The fields from class start up to class stop; nested objects down to depth levels. */
	public static String printObject(Object object, Class<?> start, Class<?> stop, int depth, ObjectPrinter printer) throws IllegalAccessException {
		StringBuilder output = new StringBuilder("{ ");
		for (Class<?> clazz = start; clazz != null && clazz != stop && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (Field field : clazz.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					Object value = field.get(object);
					output.append(output.length() > 2 ? ", " : "").append(field.getName()).append(" = ");
					if (value == null || !printer.print(output, value)) {
						boolean nested = value != null && depth > 1 && !value.getClass().isArray() && !value.getClass().getName().startsWith("java.");
						output.append(nested ? printObject(value, value.getClass(), Object.class, depth - 1, printer)
								: value instanceof Object[] ? Arrays.deepToString((Object[]) value) : value);
					}
				}
			}
		}
		return output.append(" }").toString();
	}

}
