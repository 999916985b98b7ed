/*
 * Reads and writes the target's own non-static fields of one type by index.
 */
package com.comphenix.protocol.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ProtocolLib's StructureModifier: the fields of a type, by index in declaration order.
 */
public class StructureModifier<T> {

	private final Object target;
	private final List<Field> fields = new ArrayList<Field>();
	private final EquivalentConverter<T> converter;

	public StructureModifier(Object target, Class<?> fieldType, EquivalentConverter<T> converter) {
		this.target = target;
		this.converter = converter;
		for (Field field : target.getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && fieldType.isAssignableFrom(field.getType())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
	}

	public int size() {
		return fields.size();
	}

	@SuppressWarnings("unchecked")
	public T read(int index) {
		try {
			Object value = fields.get(index).get(target);
			return converter == null || value == null ? (T) value : converter.getSpecific(value);
		}
		catch (IllegalAccessException e) {
			// Access failures surface here as IllegalStateException, where ProtocolLib throws its
			// FieldAccessException.
			throw new IllegalStateException(e);
		}
	}

	public StructureModifier<T> write(int index, T value) {
		try {
			fields.get(index).set(target, converter == null || value == null ? value : converter.getGeneric(value));
			return this;
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

}
