package app.lowcode.dispatch
