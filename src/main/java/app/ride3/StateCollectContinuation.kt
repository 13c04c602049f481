package app.ride3
