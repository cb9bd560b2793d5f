package com.materialkolor.quantize

// Default load factor.
private const val DEFAULT_LOAD_FACTOR = 0.75
