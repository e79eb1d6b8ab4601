package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.Attribute;

/**
 * Annotation that returns an attribute. parameterized with a int
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Attribute
public @interface Priority {

	/**
	 * Returns the value of Priority.
	 * @return the value of Priority.
	 */
	int value();
}
