/*
 * Exception carrying the failing validation field and its status.
 */
package com.anchorfree.architecture.validation

import app.validation2.ValidationField
import app.validation2.ValidationStatus

class FieldValidationException(val field: ValidationField, val status: ValidationStatus) : Exception()
