package auth.model

interface AuthListener
