/*
 * Adds nothing to ApiResponse and names the result type CodeService works with.
 */
package com.torrovio.segurado.core.api.service.gcp.code

import app.net.api.ApiResponse

class CodeResponse : ApiResponse()
