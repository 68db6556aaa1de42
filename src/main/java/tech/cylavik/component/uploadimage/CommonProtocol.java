package tech.cylavik.component.uploadimage;

/**
 * Data part of the photo-position report answers; the callers read only the envelope's code and
 * message, so it carries no fields.
 */
public class CommonProtocol {
}
