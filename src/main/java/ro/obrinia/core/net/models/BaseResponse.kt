/*
 * Adds nothing to BaseModel, so it carries only the error flag, message and type.
 */
package ro.obrinia.core.net.models

class BaseResponse : BaseModel() {
}
