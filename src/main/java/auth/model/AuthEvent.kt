package auth.model

interface AuthEvent
