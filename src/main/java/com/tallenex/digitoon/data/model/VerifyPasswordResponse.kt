package com.tallenex.digitoon.data.model

/**
 * Body of a successful check-password/ call; only the success itself is used, a wrong password
 * comes back as an error status.
 */
class VerifyPasswordResponse
