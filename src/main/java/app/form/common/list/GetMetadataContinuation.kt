package app.form.common.list
