package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.Attribute;

/**
 * Annotation that returns an attribute. parameterized with a string
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Attribute
public @interface Label {

	/**
	 * Returns the value of Label.
	 * @return the value of Label.
	 */
	String value();
}
